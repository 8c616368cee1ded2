package customizations.abctools;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.databinding.FragmentMappaAbctoolsBinding;
import it.weblink.repositories.customers.CustomersRepository;
import it.weblink.repositories.customers.entities.Customer;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.googlemaps.MapCenter;
import it.weblink.utils.googlemaps.MapMarker;

import java.util.List;

import menu.CenterView;

/**
 * Dealer map of the ABC Tools catalogue: the dealers of the customers database with a position; "Tutti" shows them
 * all, "Vicino" centres the map on the device's last known position.
 */
public class MappaFragmentABCTools extends Fragment {

    private GoogleMap map;
    private LatLngBounds allDealers;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMappaAbctoolsBinding binding = FragmentMappaAbctoolsBinding.inflate(inflater, container, false);
        binding.toolBarDaColorareWebView.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        binding.btnPulsanteSinistraMenuCenterWebView.setOnClickListener(v -> ((CenterView) requireActivity()).openLeftMenu());

        FrameLayout mapFrame = new FrameLayout(requireContext());
        mapFrame.setId(View.generateViewId());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, binding.toolBarDaColorareWebView.getId());
        binding.getRoot().addView(mapFrame, params);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction().add(mapFrame.getId(), mapFragment).commitAllowingStateLoss();
        mapFragment.getMapAsync(googleMap -> {
            map = googleMap;
            List<Customer> dealers = new CustomersRepository(new DataBaseHelper(requireContext(), "customers")).getCustomers();
            LatLngBounds.Builder bounds = new LatLngBounds.Builder();
            for (Customer dealer : dealers) {
                MapMarker.disegnaMarkerGenerico(dealer.latitude, dealer.longitude, dealer.firmName, dealer.address + ", " + dealer.city, map);
                bounds.include(new LatLng(dealer.latitude, dealer.longitude));
            }
            allDealers = dealers.isEmpty() ? null : bounds.build();
            if (allDealers != null) MapCenter.centerMap(allDealers, map);
        });

        binding.btnTutti.setOnClickListener(v -> {
            if (allDealers != null) MapCenter.centerMap(allDealers, map);
        });
        binding.btnVicino.setOnClickListener(v -> {
            Location here = null;
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                here = ((LocationManager) requireContext().getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (map != null && here != null) MapCenter.centerMap(here.getLatitude(), here.getLongitude(), map);
        });
        return binding.getRoot();
    }
}
