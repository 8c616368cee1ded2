/*
 * Reads every customer from the customers repository once, when the object is constructed. It
 * converts each customer into a marker model through the factory and exposes the resulting list as
 * LiveData for the map view model.
 */
package it.weblink.customers_map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.weblink.customers_map.factories.ICustomerMarkerModelFactory;
import it.weblink.customers_map.models.CustomerMarkerModel;
import it.weblink.repositories.customers.ICustomersRepository;
import it.weblink.repositories.customers.entities.Customer;

import java.util.ArrayList;
import java.util.List;

public class CustomersMapRepository {
    private final ICustomersRepository customersRepository;
    private final ICustomerMarkerModelFactory customerMarkerModelFactory;
    private final MutableLiveData<List<CustomerMarkerModel>> customersMarkerModelsLiveData =
            new MutableLiveData<>();

    public CustomersMapRepository(ICustomersRepository customersRepository,
                                  ICustomerMarkerModelFactory customerMarkerModelFactory) {
        this.customersRepository = customersRepository;
        this.customerMarkerModelFactory = customerMarkerModelFactory;
        // The list is filled here, synchronously, so observers find a value right away; nothing in
        // this class sets it again.
        customersMarkerModelsLiveData.setValue(prepareCustomerMarkerModels());
    }

    public LiveData<List<CustomerMarkerModel>> getCustomerMarkerModels() {
        return customersMarkerModelsLiveData;
    }

    /**
     * Keeps the repository's order and yields one model per customer. No customers gives an empty
     * list, not null.
     */
    private List<CustomerMarkerModel> prepareCustomerMarkerModels() {
        List<Customer> customers = customersRepository.getCustomers();
        List<CustomerMarkerModel> customerMarkerModels = new ArrayList<>();
        for (Customer customer : customers) {
            customerMarkerModels.add(customerMarkerModelFactory.makeCustomerMarkerModel(customer));
        }
        return customerMarkerModels;
    }
}
