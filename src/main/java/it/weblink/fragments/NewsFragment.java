/*
 * Loads the news web page into a WebView with JavaScript enabled and hides the progress bar once
 * the page has finished loading.
 */
package it.weblink.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import it.weblink.firebase.databinding.FragmentNewsBinding;
import it.weblink.utils.SharedData;

/**
 * The news page of the catalog (httpHome + SharedData.newsUri), with a progress bar until it is loaded.
 */
public class NewsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentNewsBinding binding = FragmentNewsBinding.inflate(inflater, container, false);
        View progressBar = binding.progressBarNews;
        binding.webViewNews.getSettings().setJavaScriptEnabled(true);
        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to an external browser, and provides the onPageFinished hook.
        binding.webViewNews.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // onPageFinished can fire more than once, for example on redirects; hiding a bar
                // that is already gone does no harm.
                progressBar.setVisibility(View.GONE);
            }
        });
        // The URL is the server base plus the news path.
        binding.webViewNews.loadUrl(SharedData.httpHome + SharedData.newsUri);
        return binding.getRoot();
    }
}
