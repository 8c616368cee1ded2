package it.weblink.report.service.repository;

import it.weblink.report.model.dto.db.Customer;
import it.weblink.report.service.dataSource.BaseCustomerDataSource;

import java.util.ArrayList;

/**
 * The customers a visit report can be written for (customers database).
 */
public class BaseCustomerRepository {

    private final BaseCustomerDataSource dataSource;

    public BaseCustomerRepository(BaseCustomerDataSource dataSource) {
        this.dataSource = dataSource;
    }

    /**
     * Returns the data source's list as it is. Nothing is filtered or cached here.
     */
    public ArrayList<Customer> getCustomers() {
        return dataSource.getAllCustomer();
    }
}
