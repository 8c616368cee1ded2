package it.weblink.ordini;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import it.weblink.email.EmailInvio;
import it.weblink.firebase.R;
import it.weblink.firebase.databinding.LayoutDetailOrderActivityBinding;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.FileUtils;

import java.io.File;

import model.orders.ModelOrder;

/**
 * Shows an order's summary (the <ID_ORDINE>.htm HtmlGenerator wrote). With R.bool.sendOrderByMailApp the orders list
 * has no send button: an order not sent yet (extra SENT) is sent from here by e-mail (EmailInvio; a failed mail waits
 * in EmailCoda's queue), marked sent, and the orders list is told to refresh ("refresh-cart").
 */
public class OrderDetailActivity extends AppCompatActivity {
    private String orderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LayoutDetailOrderActivityBinding binding = LayoutDetailOrderActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.toolbar.getRoot().setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        setSupportActionBar(binding.toolbar.getRoot());
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The same id names the summary file <ID_ORDINE>.htm loaded below.
        orderId = getIntent().getStringExtra("ID_ORDINE");
        setTitle(getString(R.string.order) + " " + orderId);
        binding.webViewDetailOrder.getSettings().setAllowFileAccess(true);
        binding.webViewDetailOrder.loadUrl(Uri.fromFile(new File(FileUtils.WRITE_STRING_TO_FILE_PATH + orderId + ".htm")).toString());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The send item appears only when orders go by mail and the order is not already sent.
        if (getResources().getBoolean(R.bool.sendOrderByMailApp) && !getIntent().getBooleanExtra("SENT", false))
            menu.add(Menu.NONE, Menu.FIRST, Menu.NONE, R.string.send_order).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the send item is handled here. Everything else goes to the default handling.
        if (item.getItemId() != Menu.FIRST)
            return super.onOptionsItemSelected(item);
        // Uses the application context because the mail task keeps running after this activity
        // finishes below.
        new EmailInvio(getApplicationContext(), orderId).execute();
        // The order is marked sent right away, without waiting for the mail result.
        ModelOrder.setOrderSent(this, orderId);
        // Tells the orders list to refresh before this screen closes.
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("refresh-cart"));
        finish();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
