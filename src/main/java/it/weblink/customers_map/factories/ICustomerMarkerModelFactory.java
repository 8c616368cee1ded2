/*
 * Contract for building a map marker model from a Customer without the caller knowing which model
 * subtype comes back.
 */
package it.weblink.customers_map.factories;

import it.weblink.customers_map.models.CustomerMarkerModel;
import it.weblink.repositories.customers.entities.Customer;

public interface ICustomerMarkerModelFactory {

    CustomerMarkerModel makeCustomerMarkerModel(Customer customer);
}
