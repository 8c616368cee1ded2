/*
 * Shows the revenue dashboard for all customers in a screen with a themed toolbar and an up
 * button. onCreate sets up the layout and toolbar. onResume picks one of two dashboard fragments
 * by the application package name and swaps it into the container. Any options item closes the
 * screen.
 */
package it.weblink.statistiche;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import customizations.sanpaolo.DashboardFatturatoSanPaoloFragment;

import it.weblink.clienti.DashboardFatturatoFragment;
import it.weblink.firebase.R;
import it.weblink.theme.dinamics.DynamicsThemes;

import java.util.Objects;

public class DashboardFatturatoActivity extends AppCompatActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_fragment_container);
		Toolbar toolbar = findViewById(R.id.toolbar);
		toolbar.setBackgroundColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
		setSupportActionBar(toolbar);
		Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setHomeButtonEnabled(true);
		setTitle(R.string.fatturato_title);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		Fragment fragment;
		// Only the one package name matched here gets the alternative dashboard; every other build
		// gets the standard one.
		if (getPackageName().equals("it.weblink.editricesanpaolo"))
			fragment = new DashboardFatturatoSanPaoloFragment();
		else
			fragment = new DashboardFatturatoFragment();
		fragment.setArguments(new Bundle()); // no "customerID": all customers

		FragmentManager fragmentManager = getSupportFragmentManager();
		FragmentTransaction transaction = fragmentManager.beginTransaction();
		// Replacing on each resume shows a fresh fragment rather than stacking a second one.
		// commitAllowingStateLoss avoids the exception commit would throw if state was already
		// saved.
		transaction.replace(R.id.container, fragment);
		transaction.commitAllowingStateLoss();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		// Every item, including the home/up button, ends the activity.
		finish();
		return true;
	}
}
