/*
 * Builds a tabbed panel of customers, cart and orders (labelled quotations when the preventivi
 * boolean resource is set), plus a fourth template tab only when the app's package matches one
 * specific name. onCreateView creates and styles the tabs, and onActivityCreated then attaches the
 * listener and loads the first tab's content. Each time a tab is selected, updateTab creates a new
 * child fragment and swaps it into that tab's container through the parent fragment manager. The
 * public fragment fields always point to the most recently created instance for each tab.
 */
package menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import it.weblink.carrello.CartViewFragment;
import it.weblink.clienti.CustomersViewFragment;
import it.weblink.firebase.R;
import it.weblink.ordini.OrdersViewFragment;
import it.weblink.templates.TemplateViewFragment;
import it.weblink.utils.PackageUtils;

import java.util.Objects;

public class RightViewFragment extends Fragment implements TabHost.OnTabChangeListener {
	
	/**
	 * Tab tags; onTabChanged and updateTab compare against these same strings, so they must stay
	 * in sync with the tags passed to newTabSpec.
	 */
	private final String CUSTOMERS_TAB = "custTab", CART_TAB = "cartTab", ORDERS_TAB = "ordersTab", TEMPLATE_TAB = "templateTab";

	/**
	 * Replaced with a new instance on every visit to its tab, so outside holders of an older
	 * reference may see a detached fragment.
	 */
	public CustomersViewFragment customerFragment;
	public CartViewFragment cartFragment;
	public OrdersViewFragment orderFragment;
	public TemplateViewFragment templateFragment;
	/**
	 * Assigned in onCreateView and used again in onActivityCreated, which relies on the view
	 * having been created first.
	 */
	public TabHost tab;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View view = inflater.inflate(R.layout.fragment_agent_zone, container, false);
		
		tab = (TabHost) view.findViewById(R.id.agentTabs);
        tab.setup();

        TabHost.TabSpec specs = tab.newTabSpec(CUSTOMERS_TAB);
        specs.setContent(R.id.tabClienti);
        specs.setIndicator(getResources().getString(R.string.customers));

        TabHost.TabSpec specs2 = tab.newTabSpec(CART_TAB);
        specs2.setContent(R.id.tabCarrello);
        specs2.setIndicator(getResources().getString(R.string.cart));

        TabHost.TabSpec specs3 = tab.newTabSpec(ORDERS_TAB);
        specs3.setContent(R.id.tabOrdini);
        if (getResources().getBoolean(R.bool.preventivi)) specs3.setIndicator(getResources().getString(R.string.quotations));
        else specs3.setIndicator(getResources().getString(R.string.orders));
        
        tab.addTab(specs);
        tab.addTab(specs2);
        tab.addTab(specs3);

        // Indexes 0 to 2 match the order of the addTab calls above.
        tab.getTabWidget().getChildAt(0).setBackgroundResource(R.drawable.agent_zone_tab_background);
        tab.getTabWidget().getChildAt(1).setBackgroundResource(R.drawable.agent_zone_tab_background);
        tab.getTabWidget().getChildAt(2).setBackgroundResource(R.drawable.agent_zone_tab_background);
        
        if (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini")) {
        	TabHost.TabSpec specs4 = tab.newTabSpec(TEMPLATE_TAB);
            specs4.setContent(R.id.tabTemplate);
            specs4.setIndicator(getResources().getString(R.string.template));
	        tab.addTab(specs4);
	        // Index 3 exists only because the fourth tab was added just above.
	        tab.getTabWidget().getChildAt(3).setBackgroundResource(R.drawable.agent_zone_tab_background);
        }

        // Runs after the optional fourth tab is added, so its title gets the same colour and 18sp
        // size as the others.
        for (int i = 0; i < tab.getTabWidget().getChildCount(); i++) {
            TextView tv = (TextView) tab.getTabWidget().getChildAt(i).findViewById(android.R.id.title);
            tv.setTextColor(ContextCompat.getColor(requireActivity(), R.drawable.agent_host_tab_title_text));
            tv.setTextSize(18);
        }

        // Removes the default separators between the tab indicators.
        tab.getTabWidget().setDividerDrawable(null);
		
		return view;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setRetainInstance(true);

		// The listener is attached only after all tabs exist, so adding the tabs in onCreateView
		// triggers no content loads.
		tab.setOnTabChangedListener(this);

		tab.setCurrentTab(0);
		
		// Tab 0 is already current from the first addTab, so setCurrentTab(0) fires no change; the
		// customers content is therefore loaded directly here.
		updateTab(CUSTOMERS_TAB, R.id.tabClienti);

	}
	
	/**
	 * Maps the selected tag to its container id; an unknown tag does nothing.
	 */
	@Override
	public void onTabChanged(String tabId) {
		if (CUSTOMERS_TAB.equals(tabId)) {
            updateTab(tabId, R.id.tabClienti);
            
            return;
        }

        if (CART_TAB.equals(tabId)) {
            updateTab(tabId, R.id.tabCarrello);
            
            return;
        }

        if (ORDERS_TAB.equals(tabId)) {
            updateTab(tabId, R.id.tabOrdini);
            
            return;
        }
        
        if (TEMPLATE_TAB.equals(tabId)) {
            updateTab(tabId, R.id.tabTemplate);
            
            return;
        }
	}

	/**
	 * Always builds a fresh fragment rather than reusing an existing one. The transaction is
	 * tagged with tabId, and requireNonNull throws if no manager is available.
	 */
	private void updateTab(String tabId, int viewId) {
		FragmentManager fm = getParentFragmentManager();

        if (CUSTOMERS_TAB.equals(tabId)) {
            this.customerFragment = new CustomersViewFragment();
            Objects.requireNonNull(fm).beginTransaction().replace(viewId, this.customerFragment, tabId).commit();
            return;
        }

        if (CART_TAB.equals(tabId)) {
            this.cartFragment = new CartViewFragment();
            Objects.requireNonNull(fm).beginTransaction().replace(viewId, this.cartFragment, tabId).commit();
            return;
        }

        if (ORDERS_TAB.equals(tabId)) {
            this.orderFragment = new OrdersViewFragment();
            Objects.requireNonNull(fm).beginTransaction().replace(viewId, this.orderFragment, tabId).commit();
            return;
        }
        
        if (TEMPLATE_TAB.equals(tabId)) {
            this.templateFragment = new TemplateViewFragment();
            Objects.requireNonNull(fm).beginTransaction().replace(viewId, this.templateFragment, tabId).commit();
        }

	}

}
