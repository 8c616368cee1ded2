/*
 * Inflates the binding, enables JavaScript and installs a client that hides the progress bar, then
 * loads the URL from the fragment arguments. The client is set before loadUrl so that it receives
 * the finish callback of this first load.
 */
package it.weblink.utils;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.databinding.FragmentWebviewBinding;

/**
 * Shows the web page of the argument "link", with a progress bar until it is loaded.
 */
public class WebViewFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentWebviewBinding binding = FragmentWebviewBinding.inflate(inflater, container, false);
        View progressBar = binding.progressBarWebViewFragment;
        WebView webView = binding.webViewFragment;
        // JavaScript is turned on before any page loads, so the first page already runs its
        // scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Once hidden, the bar stays hidden for any later page loaded in this WebView.
                progressBar.setVisibility(View.GONE);
            }
        });
        // requireArguments throws if the fragment was created without arguments, and the "link"
        // key must hold the URL to load.
        webView.loadUrl(requireArguments().getString("link"));
        return binding.getRoot();
    }
}
