/*
 * Contract for loading the customers that carry map coordinates.
 */
package it.weblink.repositories.customers;

import it.weblink.repositories.customers.entities.Customer;

import java.util.List;

public interface ICustomersRepository {

    List<Customer> getCustomers();
}
