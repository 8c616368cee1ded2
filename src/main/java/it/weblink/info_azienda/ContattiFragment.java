/*
 * Contacts screen. onCreate builds an Info once, and configuraInterfaccia fills the inflated
 * layout with a map, logo, address, email list, and web and social entries shown only for
 * non-empty URLs. The map is a child SupportMapFragment. On API 23 and later without fine-location
 * permission, it is only created once onRequestPermissionsResult delivers the answer. A
 * configuration change empties the root and refills it with a freshly configured layout. onResume
 * reports a Contatti screen view to Analytics.
 */
package it.weblink.info_azienda;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import it.weblink.firebase.R;
import it.weblink.utils.SharedData;
import it.weblink.utils.googlemaps.MapCenter;
import it.weblink.utils.googlemaps.MapMarker;

import menu.MyApplication;

public class ContattiFragment extends Fragment
{
    /**
     * Created once in onCreate and reused by every rebuild in onConfigurationChanged.
     */
    private Info info;
    /**
     * Must match the check in onRequestPermissionsResult, where the deferred map is prepared.
     */
    private final int ACCESS_FINE_LOCATION_REQUESTCODE = 125;

	@Override
	public void onCreate(Bundle savedInstanceState) { super.onCreate(savedInstanceState); info = new Info(getContext()); }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All setup goes through configuraInterfaccia, so first creation and configuration changes
        // take the same path.
        return configuraInterfaccia(inflater.inflate(R.layout.fragment_contatti, container, false));
	}

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        MyApplication application                      = (MyApplication) requireActivity().getApplication();
        // The cast requires the application class to be MyApplication.
        Tracker mTracker = application.getTracker(MyApplication.TrackerName.APP_TRACKER);

        mTracker.setScreenName("Contatti");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Rather than recreating the fragment, the root view is emptied and a new inflation is
        // added to it, so resources for the new configuration are used while the fragment and its
        // Info stay.
        super.onConfigurationChanged(newConfig);

        ((ViewGroup) requireView()).removeAllViews();

        LayoutInflater inflater = (LayoutInflater) requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The current root is passed only for layout parameters; attachToRoot is false because
        // addView attaches it below.
        View nuovaView = inflater.inflate(R.layout.fragment_contatti, (ViewGroup) getView(), false);

        ((ViewGroup) requireView()).addView(configuraInterfaccia(nuovaView));
    }

    /********************************************************************************************
     *  METODI GENERALI
     *******************************************************************************************/
    private View configuraInterfaccia(View rootView) {

        // Mappa
        if (Build.VERSION.SDK_INT < 23) {
            // Below API 23 there is no runtime permission check here, and the map is prepared
            // without the my-location layer.
            prepareMap(false);
        } else {
            if (requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                prepareMap(true);
            } else {
                // The map is not prepared on this path; it is created once the permission result
                // arrives.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, ACCESS_FINE_LOCATION_REQUESTCODE);
            }
        }

        // Logo
        ImageView logoImageView = rootView.findViewById(R.id.logoTextView);
        info.setLogo(logoImageView);

        // Indirizzo
        TextView addressTextView = rootView.findViewById(R.id.addressTextView);
        addressTextView.setText(info.getAddress());
        Linkify.addLinks(addressTextView, Linkify.ALL);

        // E-mail
        ListView emailListView = rootView.findViewById(R.id.emailListView);
        emailListView.setAdapter(new AdapterContatti(getActivity(), R.layout.cella_contatti, info.getEmails()));
        // Sizes the list to the sum of its rows, so every email shows without the list scrolling
        // on its own.
        justifyListViewHeightBasedOnChildren(emailListView);

        // Form di contatto
        if (info.getWebSiteContatti() != null && !info.getWebSiteContatti().equals("")) {
            TextView formTextView = rootView.findViewById(R.id.websitecontattiTextView);
            formTextView.setText(info.getWebSiteContatti());
            formTextView.setVisibility(View.VISIBLE);
            Linkify.addLinks(formTextView, Linkify.ALL);
        }

        // Website
        if (info.getWebSite() != null && !info.getWebSite().equals("")) {
            TextView webTextView = rootView.findViewById(R.id.websiteTextView);
            webTextView.setText(info.getWebSite());
            webTextView.setVisibility(View.VISIBLE);
            Linkify.addLinks(webTextView, Linkify.ALL);
        }

        // Social links
        if (info.getFacebook() != null && !info.getFacebook().equals("")) {
        	ImageButton facebookButton = rootView.findViewById(R.id.facebookButton);
        	facebookButton.setVisibility(View.VISIBLE);
        	facebookButton.setOnClickListener(view -> {
                // Each social button follows the same pattern: set the shared disattivaRefresh
                // flag, then launch an ACTION_VIEW intent for the stored URL.
                SharedData.disattivaRefresh = true;
                String url = info.getFacebook();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });
        }

        if (info.getTwitter() != null && !info.getTwitter().equals("")) {
        	ImageButton twitterButton = rootView.findViewById(R.id.twitterButton);
        	twitterButton.setVisibility(View.VISIBLE);
        	twitterButton.setOnClickListener(view -> {
				SharedData.disattivaRefresh = true;
				String url = info.getTwitter();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			});
        }

        if (info.getYoutube() != null && !info.getYoutube().equals("")) {
        	ImageButton youtubeButton = rootView.findViewById(R.id.youtubeButton);
        	youtubeButton.setVisibility(View.VISIBLE);
        	youtubeButton.setOnClickListener(view -> {
				SharedData.disattivaRefresh = true;
				String url = info.getYoutube();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			});
        }

        if (info.getLinkedin() != null && !info.getLinkedin().equals("")) {
        	ImageButton linkedinButton = rootView.findViewById(R.id.linkedinButton);
        	linkedinButton.setVisibility(View.VISIBLE);
        	linkedinButton.setOnClickListener(view -> {
				SharedData.disattivaRefresh = true;
				String url = info.getLinkedin();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			});
        }

        if (info.getNewsletter() != null && !info.getNewsletter().equals("")) {
        	ImageButton newsletterButton = rootView.findViewById(R.id.newsletterButton);
        	newsletterButton.setVisibility(View.VISIBLE);
        	newsletterButton.setOnClickListener(view -> {
				SharedData.disattivaRefresh = true;
				String url = info.getNewsletter();
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(Uri.parse(url));
				startActivity(i);
			});
        }

        if (info.getInstagram() != null && !info.getInstagram().equals("")) {
            ImageButton instagramButton = rootView.findViewById(R.id.instagramButton);
            instagramButton.setVisibility(View.VISIBLE);
            instagramButton.setOnClickListener(view -> {
                SharedData.disattivaRefresh = true;
                String url = info.getInstagram();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });
        }

        ScrollView svScrollView = rootView.findViewById(R.id.contactsScrollView);
        Handler handler = new Handler();
        // After 500 ms, once the list sizing has been laid out, the scroll view is moved back to
        // the top; the Handler is bound to the calling thread's looper.
        handler.postDelayed(() -> svScrollView.fullScroll(ScrollView.FOCUS_UP), 500);
        return rootView;
    }

    /**
     * abilitaMyLocation decides whether the map shows the device-location layer.
     */
    private void prepareMap(boolean abilitaMyLocation) {
        SupportMapFragment fragmentMap = SupportMapFragment.newInstance();

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        // replace swaps out any map added by an earlier call. commitAllowingStateLoss avoids an
        // exception if the state has already been saved.
        fragmentTransaction.replace(R.id.map_frame, fragmentMap);
        fragmentTransaction.commitAllowingStateLoss();

        // The callback runs once the map is ready, so position and permission settings are applied
        // there.
        fragmentMap.getMapAsync(googleMap -> {
            Double latitude = info.getLatitude();
            Double longitude = info.getLongitude();
            // A marker is drawn only when both coordinates parsed; Info returns null for
            // unparseable values.
            if (latitude != null & longitude != null) {
                MapCenter.centerMap(latitude, longitude, googleMap);
                // Info.getTitle returns null and getSnippet a fixed string, so the info window
                // shows only the snippet text.
                Marker marker = MapMarker.disegnaMarkerGenerico(latitude, longitude, info.getTitle(), info.getSnippet(), googleMap);
                marker.showInfoWindow();
            }
            // Passed true only when fine-location permission is held, which enabling the layer
            // requires.
            googleMap.setMyLocationEnabled(abilitaMyLocation);
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == ACCESS_FINE_LOCATION_REQUESTCODE) {
            // An empty result array, as when the request is interrupted, counts as denied; the map
            // is still shown, just without my-location.
            boolean granted = grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
            prepareMap(granted);
        }
    }

    /**
     * Measures every row unconstrained and adds one divider between each pair, e.g. three rows of
     * 40 px with 2 px dividers give 120 + 2 × 2 = 124 px.
     */
    public void justifyListViewHeightBasedOnChildren (ListView listView) {

        ListAdapter adapter = listView.getAdapter();

        if (adapter == null) { return; }

        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View listItem = adapter.getView(i, null, listView);
            // Zero specs mean UNSPECIFIED, so each row reports its natural size.
            listItem.measure(0,0);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams par = listView.getLayoutParams();
        par.height = totalHeight + (listView.getDividerHeight() * (adapter.getCount()-1));
        listView.setLayoutParams(par);
        listView.requestLayout();
    }

    /********************************************************************************************
     *  INTERFACCE FRAGMENT
     *******************************************************************************************/
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Declares no methods.
     */
    public interface OnFragmentInteractionListener { }

}
