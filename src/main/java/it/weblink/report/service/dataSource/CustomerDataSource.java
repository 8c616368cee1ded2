/*
 * Package-private contract for loading every customer, implemented by BaseCustomerDataSource.
 */
package it.weblink.report.service.dataSource;

import it.weblink.report.model.dto.db.Customer;

import java.util.ArrayList;

interface CustomerDataSource {

    ArrayList<Customer> getAllCustomer();

}
