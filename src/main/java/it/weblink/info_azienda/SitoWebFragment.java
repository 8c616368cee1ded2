/*
 * Shows a web page inside the app: newInstance stores the URL in the fragment arguments, and
 * onCreateView loads it into a WebView with zoom and wide-viewport settings. onResume reports a
 * Website screen view to Analytics.
 */
package it.weblink.info_azienda;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import it.weblink.firebase.R;

import menu.MyApplication;

public class SitoWebFragment extends Fragment
{
    /**
     * The URL lives in the arguments bundle so it is still there when the system recreates the
     * fragment.
     */
    public static SitoWebFragment newInstance(String url) {
        SitoWebFragment fragment = new SitoWebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_sito_web, container, false);
        WebView webV = (WebView) rootView.findViewById(R.id.webSiteView);
        new Info(getContext());
        // requireArguments throws when no arguments were set, so instances must come from
        // newInstance.
        webV.loadUrl(this.requireArguments().getString("url"));
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webV.setWebViewClient(new WebViewClient());
        webV.getSettings().setBuiltInZoomControls(true);

        // Together with overview mode, the page is laid out at its own viewport width and zoomed
        // out to fit the screen.
        webV.getSettings().setUseWideViewPort(true);
        webV.getSettings().setLoadWithOverviewMode(true);
        webV.getSettings().setAllowFileAccess(true);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Analytics
        MyApplication application                      = (MyApplication) requireActivity().getApplication();
        Tracker mTracker = application.getTracker(MyApplication.TrackerName.APP_TRACKER);

        mTracker.setScreenName("Website");
        mTracker.send(new HitBuilders.ScreenViewBuilder().build());
    }

}
