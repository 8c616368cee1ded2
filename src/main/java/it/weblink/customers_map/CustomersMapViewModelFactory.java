/*
 * Builds the map view model and its chain of dependencies from the application. The chain is a
 * database helper on the customers database, the customers repository over it, a marker model
 * factory keyed by the package name, the map repository and the pin color converter.
 */
package it.weblink.customers_map;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.weblink.customers_map.factories.CustomerMarkerModelFactory;
import it.weblink.customers_map.pin_color_converter.DkcPinColorConverter;
import it.weblink.customers_map.pin_color_converter.PinColorConverter;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.repositories.customers.CustomersRepository;

public class CustomersMapViewModelFactory implements ViewModelProvider.Factory {

    private static final String CUSTOMERS_DB_NAME = "customers";
    private final Application mApplication;

    public CustomersMapViewModelFactory(Application application) {
        mApplication = application;
    }

    /**
     * The requested class is not checked. Each call builds a fresh chain and returns a
     * CustomersMapViewModel through an unchecked cast.
     */
    public <T extends ViewModel> T create(Class<T> modelClass) {

        DataBaseHelper dbHelper = new DataBaseHelper(mApplication, CUSTOMERS_DB_NAME);
        CustomersRepository customersRepository = new CustomersRepository(dbHelper);
        CustomerMarkerModelFactory customerMarkerModelFactory =
                new CustomerMarkerModelFactory(mApplication.getPackageName());
        CustomersMapRepository repository =
                new CustomersMapRepository(customersRepository, customerMarkerModelFactory);
        PinColorConverter pinColorConverter = new DkcPinColorConverter();
        //noinspection unchecked
        return (T) new CustomersMapViewModel(repository, pinColorConverter);
    }
}
