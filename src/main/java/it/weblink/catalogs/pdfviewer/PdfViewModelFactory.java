/*
 * Builds a PdfViewModel for ViewModelProvider. Each create call constructs a products database
 * repository from a strategies factory keyed by the app package name and a helper on the
 * "products" database. It wraps the default shared preferences, and passes both with the
 * Application into a new PdfRepository. modelClass is ignored and the result is cast to T
 * unchecked, so this factory only suits requests for PdfViewModel.
 */
package it.weblink.catalogs.pdfviewer;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.repositories.products.ProductsDatabaseRepository;
import it.weblink.repositories.products.factories.DatabaseProductsRepositoryStrategiesFactory;
import it.weblink.utils.storage.SharedPreferencesStorage;

//TODO: maybe we should use Dagger2 instead.
public class PdfViewModelFactory implements ViewModelProvider.Factory {
    private static final String PRODUCTS_DB_NAME = "products";
    /**
     * Application context lives as long as the process, so the repository objects built from it
     * can be held by the view model.
     */
    private final Application mApplication;

    public PdfViewModelFactory(Application application) {
        mApplication = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Every call builds fresh repository and database helper instances, and none are shared
        // between created view models.
        String packageName = mApplication.getPackageName();
        DatabaseProductsRepositoryStrategiesFactory factory = new DatabaseProductsRepositoryStrategiesFactory(packageName);
        DataBaseHelper dataBaseHelper = new DataBaseHelper(mApplication, PRODUCTS_DB_NAME);
        ProductsDatabaseRepository productsRepository = new ProductsDatabaseRepository(factory, dataBaseHelper);

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mApplication);

        return (T) new PdfViewModel(
                new PdfRepository(
                        mApplication,
                        productsRepository,
                        new SharedPreferencesStorage(sharedPreferences)
                )
        );
    }
}
