/*
 * Shows one notification's title, date and description as an HTML page inside a WebView, in a
 * screen with its own toolbar. onCreate binds the views, then calls loadToolbar, setWebView and
 * getNewsData in that order. The toolbar gets a back button and a themed color. A WebViewClient is
 * installed to swap the progress bar for the WebView when loading ends. The page is built by
 * filling an asset template with values taken from the starting Intent.
 */
package it.weblink.fragments.notification_archive;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Objects;

public class NotificationFragment extends AppCompatActivity
{
    private WebView web;
    private ProgressBar pgb;
    public Toolbar toolbar;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_news_itaprochim);
        web = findViewById(R.id.webViewNewsIta);
        pgb = findViewById(R.id.progressBarNewsIta);

        // setWebView must run before getNewsData so the client is already attached when loading
        // starts; otherwise onPageFinished would not hide the progress bar.
        loadToolbar();
        setWebView();
        getNewsData();
    }

    private void loadToolbar()
    {
        toolbar = findViewById(R.id.toolbar_report);
        setSupportActionBar(toolbar);
        // requireNonNull throws NullPointerException if setSupportActionBar left no action bar;
        // the later calls reuse the same bar without checking again.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onBackPressed();
            }
        });

        LayoutInflater inflater = (LayoutInflater) LayoutInflater.from(this);
        View actionBarCustomView = inflater.inflate(R.layout.actionbar_custom_view_report, null);
        getSupportActionBar().setCustomView(actionBarCustomView);
        getSupportActionBar().setShowHideAnimationEnabled(true);
        ((TextView) actionBarCustomView.findViewById(R.id.title_toolbar_report)).setText(R.string.custom_news);
        toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
    }

    private void getNewsData()
    {
        Intent intent = getIntent();

        // String.replace is literal, not a regex, so the "$[" placeholders need no escaping and
        // every occurrence is replaced. Values are HTML-escaped, so "A & B" becomes "A &amp; B"
        // and shows as text rather than markup.
        String html = readTXT()
                .replace("$[titolo]", TextUtils.htmlEncode(intent.getStringExtra("Title")))
                .replace("$[data]", TextUtils.htmlEncode(intent.getStringExtra("DateCreation")))
                .replace("$[testo]", TextUtils.htmlEncode(intent.getStringExtra("Description")))
                .replace("$[categorie]", "");

        // With a null base URL the page loads as about:blank, so relative links in the template
        // have nothing to resolve against.
        web.loadDataWithBaseURL(null, html,"text/html", "utf-8", null);
    }

    private String readTXT()
    {
        String text = null;
        try
        {
            InputStream is = getAssets().open("ipc_news_details.html");

            BufferedReader reader = new BufferedReader(new InputStreamReader(is));

            StringBuilder stringBuilder = new StringBuilder();

            // readLine drops line endings and none are added back, so lines "a" and "b" join as
            // "ab"; a word split across two lines of the asset merges into one.
            String line = reader.readLine();
            while (line != null)
            {
                stringBuilder.append(line);
                line = reader.readLine();
            }

            text = stringBuilder.toString();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return text;
    }

    private void setWebView()
    {
        web.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onPageFinished(WebView view, String url)
            {
                pgb.setVisibility(View.GONE);
                web.setVisibility(View.VISIBLE);
            }
        });
    }
}
