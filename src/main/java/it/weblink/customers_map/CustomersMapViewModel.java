/*
 * Holds the customer marker list and the current pin color filter and merges both into one
 * filtered LiveData. When either source changes, the filter is rerun against the other source's
 * latest value, and the fragment observes only the merged result.
 */
package it.weblink.customers_map;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import it.weblink.customers_map.models.CustomerMarkerModel;
import it.weblink.customers_map.models.PinColor;
import it.weblink.customers_map.pin_color_converter.PinColorConverter;

import java.util.ArrayList;
import java.util.List;

public class CustomersMapViewModel extends ViewModel {

    private final MediatorLiveData<List<CustomerMarkerModel>> filteredCustomers =
            new MediatorLiveData<>();
    private final CustomersMapRepository repository;
    private final PinColorConverter pinColorConverter;
    private final MutableLiveData<PinColor> pinColorFilter = new MutableLiveData<>();

    CustomersMapViewModel(CustomersMapRepository repository,
                          PinColorConverter pinColorConverter) {
        this.repository = repository;
        this.pinColorConverter = pinColorConverter;

        // The value is seeded before the sources are added, so the first reader gets the
        // unfiltered list even before any observer attaches.
        filteredCustomers.setValue(repository.getCustomerMarkerModels().getValue());
        filteredCustomers.addSource(repository.getCustomerMarkerModels(),
                customers -> filteredCustomers.setValue(
                        filterCustomers(customers, pinColorFilter.getValue())));
        // pinColorFilter has no value until a filter is chosen, so this source stays silent until
        // onPinColorFilterSelected is called.
        filteredCustomers.addSource(pinColorFilter, pinColor -> {
            List<CustomerMarkerModel> customers = repository.getCustomerMarkerModels().getValue();
            if (customers != null) {
                filteredCustomers.setValue(filterCustomers(customers, pinColor));
            }
        });
    }

    LiveData<List<CustomerMarkerModel>> getCustomers() {
        return filteredCustomers;
    }

    void onPinColorFilterSelected(PinColor pinColor) {
        pinColorFilter.setValue(pinColor);
    }

    /**
     * Null or Unknown returns the given list itself. Any other color keeps only the models whose
     * pin color equals it: for example, Red keeps just the red pins, and a color no model has
     * gives an empty list.
     */
    private List<CustomerMarkerModel> filterCustomers(List<CustomerMarkerModel> customerMarkerModels,
                                                      PinColor pinColor){
        if (pinColor == null || pinColor == PinColor.Unknown) {
            return customerMarkerModels;
        }
        List<CustomerMarkerModel> resultModels = new ArrayList<>();
        for (CustomerMarkerModel customerMarkerModel : customerMarkerModels) {
            if (customerMarkerModel.mapData.pinColor.equals(pinColor)) {
                resultModels.add(customerMarkerModel);
            }
        }
        return resultModels;
    }

    PinColorConverter getPinColorConverter() {
        return pinColorConverter;
    }
}
