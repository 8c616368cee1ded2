/*
 * Turns a Customer entity into the marker model the map displays. When the bundle id given at
 * construction equals "it.weblink.dkc", it builds a DkcCustomerMarkerModel with three extra
 * fields; for any other id it builds a plain CustomerMarkerModel. Both paths copy the same six
 * address fields and build MapData from latitude, longitude and a PinColor derived from
 * pinHoleColor. The return type is the base class, so callers reach the extra fields only by
 * casting, as DkcMapInfoWindowAdapter does with instanceof.
 */
package it.weblink.customers_map.factories;

import it.weblink.customers_map.models.CustomerMarkerModel;
import it.weblink.customers_map.models.DkcCustomerMarkerModel;
import it.weblink.customers_map.models.MapData;
import it.weblink.customers_map.models.PinColor;
import it.weblink.repositories.customers.entities.Customer;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomerMarkerModelFactory implements ICustomerMarkerModelFactory {

    /**
     * Fixed for the factory's lifetime, so one instance always produces the same kind of model.
     */
    private final String bundleId;

    public CustomerMarkerModelFactory(String bundleId) {
        this.bundleId = bundleId;
    }

    @Override
    public CustomerMarkerModel makeCustomerMarkerModel(Customer customer) {

        CustomerMarkerModel customerMarkerModel;

        // The literal is the receiver of equals, so a null bundle id selects the default model
        // instead of throwing.
        if ("it.weblink.dkc".equals(this.bundleId)) {
            customerMarkerModel = prepareDkcCustomerMarkerModel(customer);
        } else {
            customerMarkerModel = prepareDefaultCustomerMarkerModel(customer);
        }

        return customerMarkerModel;
    }

    private CustomerMarkerModel prepareDefaultCustomerMarkerModel(Customer customer) {

        CustomerMarkerModel customerMarkerModel;

        customerMarkerModel = new CustomerMarkerModel();
        customerMarkerModel.code = customer.code;
        customerMarkerModel.firmName = customer.firmName;
        customerMarkerModel.country = customer.country;
        customerMarkerModel.city = customer.city;
        customerMarkerModel.province = customer.province;
        customerMarkerModel.address = customer.address;

        // createPinColor switches on this string, so pinHoleColor must not be null; any code other
        // than V, G, O, R or B yields Unknown.
        PinColor pinColor = PinColor.createPinColor(customer.pinHoleColor);
        customerMarkerModel.mapData = new MapData(customer.latitude, customer.longitude, pinColor);

        return customerMarkerModel;
    }

    private CustomerMarkerModel prepareDkcCustomerMarkerModel(Customer customer) {

        DkcCustomerMarkerModel customerMarkerModel;

        customerMarkerModel = new DkcCustomerMarkerModel();
        customerMarkerModel.code = customer.code;
        customerMarkerModel.firmName = customer.firmName;
        customerMarkerModel.country = customer.country;
        customerMarkerModel.city = customer.city;
        customerMarkerModel.province = customer.province;
        customerMarkerModel.address = customer.address;

        PinColor pinColor = PinColor.createPinColor(customer.pinHoleColor);
        customerMarkerModel.mapData = new MapData(customer.latitude, customer.longitude, pinColor);

        // The served province and region are filled from the customer's creationCode and
        // paymentConditions columns.
        customerMarkerModel.servedProvince = customer.creationCode;
        customerMarkerModel.servedRegion = customer.paymentConditions;

        // paymentMethods must not be null. It is trimmed and split on semicolons, so " a;b " gives
        // [a, b] and a blank value gives an empty list. In "a;b;", split drops the trailing empty
        // string. Tokens are not trimmed one by one, so "a; b" keeps " b". The non-empty result
        // comes from Arrays.asList and is fixed-size.
        String trimmedPaymentMethods = customer.paymentMethods.trim();
        customerMarkerModel.lines = trimmedPaymentMethods.equals("")
                ? new ArrayList<>()
                : Arrays.asList(trimmedPaymentMethods.split(";"));

        return customerMarkerModel;
    }
}
