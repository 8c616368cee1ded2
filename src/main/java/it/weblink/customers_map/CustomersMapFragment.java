/*
 * Shows customers as colored pins on a Google Map, with filter buttons that narrow the pins by
 * color. onCreateView sends an analytics screen hit and binds the views. onViewCreated gets the
 * view model, checks Play Services, wires the filters and observes the filtered list, then loads
 * the map; on API 23 and up it asks for fine location first if that is not yet granted.
 * drawCustomers redraws every pin when the list changes but does nothing until the map callback
 * has stored mMap, so that callback draws the current list itself once.
 */
package it.weblink.customers_map;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import it.weblink.customers_map.factories.IMapInfoWindowAdapterFactory;
import it.weblink.customers_map.factories.MapInfoWindowAdapterFactory;
import it.weblink.customers_map.models.CustomerMarkerModel;
import it.weblink.customers_map.models.PinColor;
import it.weblink.customers_map.pin_color_converter.PinColorConverter;
import it.weblink.firebase.R;
import it.weblink.ui.CollapsibleFloatingActionButton;
import it.weblink.utils.Procedure;
import it.weblink.utils.googlemaps.MapCenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import menu.MyApplication;

public class CustomersMapFragment extends Fragment {

    /**
     * Links the permission request in onViewCreated to its answer in onRequestPermissionsResult.
     */
    private final int ACCESS_FINE_LOCATION_REQUESTCODE = 125;

    private CollapsibleFloatingActionButton masterFiltersButton;
    private ExtendedFloatingActionButton noFilterButton, customersFilterButton,
            agenciesFilterButton, resellersFilterButton;
    private View filtersContainer;

    private GoogleMap mMap;
    private CustomersMapViewModel viewModel;
    private IMapInfoWindowAdapterFactory mapInfoWindowAdapterFactory;

    public CustomersMapFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mapInfoWindowAdapterFactory = new MapInfoWindowAdapterFactory(requireContext().getPackageName());

        //Tracking Google Analytics screen hit
        Tracker mTracker = ((MyApplication) requireActivity().getApplication()).getTracker(MyApplication.TrackerName.APP_TRACKER);
        mTracker.setScreenName("Accesso a Mappa Rivenditori/Uffici/Clienti");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());

        View view = inflater.inflate(R.layout.fragment_mappa, container, false);

        filtersContainer = view.findViewById(R.id.filtersContainerLayout);
        masterFiltersButton = view.findViewById(R.id.filterMasterButton);

        noFilterButton = view.findViewById(R.id.noFilterButton);
        customersFilterButton = view.findViewById(R.id.customersFilterButton);
        resellersFilterButton = view.findViewById(R.id.resellersFilterButton);
        agenciesFilterButton = view.findViewById(R.id.agenciesFilterButton);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and built by CustomersMapViewModelFactory.
        viewModel = ViewModelProviders.of(this,
                new CustomersMapViewModelFactory(requireActivity().getApplication()))
                .get(CustomersMapViewModel.class);

        // Without Play Services nothing below runs: there are no filters, no observer and no map,
        // only the toast.
        if (!Procedure.checkPlayServices(getActivity())) {
            Toast.makeText(getContext(), R.string.error_missing_play_services,
                    Toast.LENGTH_LONG).show();
            return;
        }
        // This must come after the view model lookup, because prepareFilters reads the view
        // model's pin color converter.
        prepareFilters(pinColor -> viewModel.onPinColorFilterSelected(pinColor));
        // The list is observed before the map exists, and drawCustomers drops any emission that
        // arrives while mMap is still null.
        viewModel.getCustomers().observe(getViewLifecycleOwner(), this::drawCustomers);
        // Below API 23 no runtime request is made, and the map opens with the my-location layer
        // off.
        if (Build.VERSION.SDK_INT < 23) {
            prepareMap(prepareOnMapReadyCallback(false));
        } else {
            if (requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    == PackageManager.PERMISSION_GRANTED) {
                prepareMap(prepareOnMapReadyCallback(true));
            } else {
                requestPermissions(
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        ACCESS_FINE_LOCATION_REQUESTCODE);
            }
        }
    }

    private void prepareMap(OnMapReadyCallback onMapReadyCallback) {
        // An existing map fragment in map_frame, such as one restored by the child fragment
        // manager, is reused so that a second one is not stacked on top of it.
        SupportMapFragment mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map_frame);
        if (mapFragment == null) {
            mapFragment = SupportMapFragment.newInstance();
            FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.map_frame, mapFragment);
            // Allowing state loss lets the commit go through even when this runs from the
            // permission callback after state has been saved.
            fragmentTransaction.commitAllowingStateLoss();
        }
        mapFragment.getMapAsync(onMapReadyCallback);
    }

    private OnMapReadyCallback prepareOnMapReadyCallback(boolean myLocationEnabled) {
        // The callback stores the map and then draws the list the view model holds at that moment,
        // because earlier observer calls returned without drawing.
        return googleMap -> {
            mMap = googleMap;
            // Raises the filter buttons so that the map drawn into map_frame does not cover them.
            filtersContainer.bringToFront();
            drawCustomers(viewModel.getCustomers().getValue());
            GoogleMap.InfoWindowAdapter adapter = mapInfoWindowAdapterFactory.makeMapInfoWindowAdapter(getLayoutInflater());
            // A null adapter leaves the map's default info window in place.
            if (adapter != null) {
                mMap.setInfoWindowAdapter(adapter);
            }
            // This is true only when fine location was granted, because enabling the my-location
            // layer needs that permission.
            mMap.setMyLocationEnabled(myLocationEnabled);
        };
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        if (requestCode == ACCESS_FINE_LOCATION_REQUESTCODE) {
            // The map loads whatever the answer is. An empty result, as from a cancelled request,
            // counts as denied and leaves the location layer off.
            prepareMap(prepareOnMapReadyCallback(grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED));
        }
    }

    private void prepareFilters(OnFilterSelectedListener onFilterSelectedListener) {
        PinColorConverter pinColorConverter = viewModel.getPinColorConverter();
        // One table serves both for the button colors and for turning a tapped button back into a
        // pin color. The no-filter button maps to Unknown, which the view model treats as showing
        // all pins.
        Map<View,PinColor> filteredPinColors = new HashMap<>();
        filteredPinColors.put(resellersFilterButton, PinColor.Yellow);
        filteredPinColors.put(customersFilterButton, PinColor.Red);
        filteredPinColors.put(noFilterButton, PinColor.Unknown);
        filteredPinColors.put(agenciesFilterButton, PinColor.Green);

        masterFiltersButton.setBackgroundColor(Color.LTGRAY);
        resellersFilterButton.setBackgroundColor(pinColorConverter.toColor(
                filteredPinColors.get(resellersFilterButton)));
        customersFilterButton.setBackgroundColor(pinColorConverter.toColor(
                filteredPinColors.get(customersFilterButton)));
        noFilterButton.setBackgroundColor(pinColorConverter.toColor(
                filteredPinColors.get(noFilterButton)));
        agenciesFilterButton.setBackgroundColor(pinColorConverter.toColor(
                filteredPinColors.get(agenciesFilterButton)));

        List<ExtendedFloatingActionButton> childrens = new ArrayList<>();
        childrens.add(agenciesFilterButton);
        childrens.add(resellersFilterButton);
        childrens.add(customersFilterButton);
        childrens.add(noFilterButton);
        masterFiltersButton.setChildrens(childrens);
        masterFiltersButton.shouldDisableLastSelectedChildren(true);
        // noFilterButton starts as the last selected child, which matches the view model starting
        // with no filter set.
        masterFiltersButton.setLastSelectedChildren(noFilterButton);
        masterFiltersButton.setStatusIcons(getResources().getDrawable(R.drawable.ic_filter_white),
                getResources().getDrawable(R.drawable.ic_close_white));
        // A view missing from the table yields null, which the view model also treats as no
        // filter.
        masterFiltersButton.setOnChildrenSelectedListener(view ->
                onFilterSelectedListener.filterSelected(filteredPinColors.get(view)));
    }

    private void drawCustomers(@Nullable List<CustomerMarkerModel> customerModels) {
        if (mMap == null) return;
        // Removes every earlier marker, so a filtered list replaces the pins shown instead of
        // adding to them.
        mMap.clear();

        try {
            CustomerMarkerGenerator customerMarkerGenerator = new CustomerMarkerGenerator();

            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            // A null list throws here and lands in the catch below, which leaves the cleared map
            // empty.
            for (CustomerMarkerModel customerModel : customerModels) {
                MarkerOptions markerOptions =
                        customerMarkerGenerator.createMarkerOptions(customerModel,
                                viewModel.getPinColorConverter());
                Marker marker = mMap.addMarker(markerOptions);
                // requireNonNull turns a null marker into an exception that is handled below. The
                // tag lets code that holds a Marker get back its model.
                Objects.requireNonNull(marker).setTag(customerModel);
                // The bounds grow to cover every pin; for example, pins at latitudes 45 and 46
                // give bounds spanning 45 to 46.
                builder.include(marker.getPosition());
            }
            // centra la mappa in base ai punti riportati
            MapCenter.centerMap(builder.build(), mMap);
        } catch (Exception e) {
            e.printStackTrace();
            // An empty list also ends up here, because building bounds from no points throws; the
            // toast then reports the missing locations.
            Toast.makeText(getContext(), getString(R.string.missing_map_locations),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets prepareFilters pass a chosen pin color onward without depending on the view model
     * directly.
     */
    private interface OnFilterSelectedListener {
        void filterSelected(PinColor pinColor);
    }
}
