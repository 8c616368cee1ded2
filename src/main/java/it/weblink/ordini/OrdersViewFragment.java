/*
 * Shows the locally stored orders as a sortable, swipeable list, filtered by customer, by delivery
 * destination and by sent state, and lets the user delete orders, back them up or upload the
 * unsent ones. The customer spinner is filled from customers that have orders, and picking one
 * refills the address spinner. Any spinner or switch change rebuilds a SQL WHERE clause in
 * setCustomer, which setItemsForOrdersList runs against the orders database. Header taps change
 * the shared orderBy string and swap the cursor of the existing adapter rather than building a new
 * one. Uploads go one order at a time, with each OrderSender callback starting the next until the
 * counters match.
 */
package it.weblink.ordini;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.alert.ErrorAlert;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.dbmanager.DataBaseHelper;
import it.weblink.firebase.R;
import it.weblink.ordini.backup.BackupController;
import it.weblink.ordini.invio.OrderSender;
import it.weblink.ordini.invio.OrderSenderListener;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.FileUtils;
import it.weblink.utils.PackageUtils;

import java.util.ArrayList;

import menu.CenterView;

import model.orders.ModelOrder;

/**
 * Serves as its own click listener, as the adapter's callback target for deleting orders and
 * toggling swipe, and as the listener for upload results.
 */
public class OrdersViewFragment extends Fragment implements View.OnClickListener, OrdersRecyclerViewAdapter.OrdersInterface, OrderSenderListener {

	private RecyclerView listOrdersTable;
	private RecyclerView.Adapter ordersListAdapter;
	private LinearLayout customerNameCellTitleContainer;
	private AppCompatButton btnSend;
	private boolean useVatNumberAsCustomerId;
	Spinner customerSpinner;
	Spinner addressSpinner;
	/**
	 * customers, customersCode and customersVatNumber are parallel lists indexed by customer
	 * spinner position, so one index gives name, key and VAT number of the same row.
	 */
	ArrayList<String> customers;
	ArrayList<String> customersCode;
	ArrayList<String> customersVatNumber;
	/**
	 * Indexed by address spinner position, in the same order as the address strings shown.
	 */
	ArrayList<String> destinationIDs;
	private String shownCustomerCode;
	private String shownCustomerVatNumber;
	private String shownDestinationID;
	/**
	 * Sort column identifiers; sortOrdersList maps each one to one header arrow and one ORDER BY
	 * expression.
	 */
	private final int ORDER_ID_SORT = 0;
	private final int CREATION_DATE_SORT = 1;
	private final int TOTAL_PRICE_SORT = 2;
	private final int SENT_SORT = 3;
	/**
	 * currentSort and secondClick together decide whether the next tap on a header sorts ascending
	 * or descending.
	 */
	private int currentSort = 0;
	/**
	 * Kept between reloads, so changing a filter keeps the current sort.
	 */
	private String orderBy = "OrderId ASC";
	private boolean secondClick = false;
	private SwitchCompat switchAllCustomers, switchNotSent;
	private SwitchCompat switchForCustomerAllDest;
	private ImageView idArrow;
	private ImageView dateArrow;
	private ImageView totalArrow;
	private ImageView sentArrow;
	/**
	 * Set through setSwipeEnabled, also called by the adapter; it gates both the row translation
	 * and the action reveal on swipe.
	 */
	public boolean swipeEnabled;
	private ProgressDialog mProgressDialog;
	/**
	 * ordersToSend is the size of one upload run, and ordersSent counts finished callbacks,
	 * successful or not; the run ends when they are equal.
	 */
	private int ordersToSend;
	private int ordersSent;
	/**
	 * Holds the IDs of the run not yet finished, and its head is the order being uploaded.
	 */
	private ArrayList<String> listOrdersToSend;

	private LinearLayout customerLayout;
	private LinearLayout destinationLayout;

	/**
	 * Resolved once, when the fragment is constructed, from the dynamic theme.
	 */
	private final int textColor = DynamicsThemes.colorForView(DynamicsThemes.View.Login);

	public OrdersViewFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_orders_view, container, false);

		// Registered here and unregistered in onDestroyView, so refresh broadcasts only reach a
		// fragment that has a view.
		LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mRefreshCart, new IntentFilter("refresh-cart"));

		customerNameCellTitleContainer = view.findViewById(R.id.customerNameCellTitleContainer);
		// The customer name column starts collapsed; setItemsForOrdersList widens it only when all
		// customers are shown.
		hideNameColumn();

		useVatNumberAsCustomerId = getResources().getBoolean(R.bool.useVatNumberAsCustomerId);

		idArrow = view.findViewById(R.id.idArrow);
		dateArrow = view.findViewById(R.id.dateArrow);
		totalArrow = view.findViewById(R.id.totalArrow);
		sentArrow = view.findViewById(R.id.sentArrow);
		// With the ID sort current and secondClick true, the first tap on the ID header takes the
		// descending branch, since the list already loads with OrderId ASC.
		currentSort = ORDER_ID_SORT;
		secondClick = true;

		setupRecyclerView(view);

		switchAllCustomers = view.findViewById(R.id.switchAllCustomers);
		// Showing all customers makes the customer, address and all-destinations controls
		// pointless, so they are hidden; each toggle reloads with a fresh adapter.
		switchAllCustomers.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				customerSpinner.setVisibility(View.INVISIBLE);
				addressSpinner.setVisibility(View.INVISIBLE);
				switchForCustomerAllDest.setVisibility(View.INVISIBLE);
			} else {
				customerSpinner.setVisibility(View.VISIBLE);
				addressSpinner.setVisibility(View.VISIBLE);
				switchForCustomerAllDest.setVisibility(View.VISIBLE);
			}
			setCustomer(false);
		});

		switchNotSent = view.findViewById(R.id.switchNotSent);
		switchNotSent.setOnCheckedChangeListener((buttonView, isChecked) -> setCustomer(false));

		switchForCustomerAllDest = view.findViewById(R.id.switchForCustomerAllDest);
		// When all destinations of the customer are wanted, the address spinner is hidden and
		// setCustomer drops the destination test.
		switchForCustomerAllDest.setOnCheckedChangeListener((compoundButton, isChecked) -> {
			if (isChecked) {
				addressSpinner.setVisibility(View.INVISIBLE);
			} else {
				addressSpinner.setVisibility(View.VISIBLE);
			}
			setCustomer(false);
		});

		TextView txtCode = view.findViewById(R.id.txtOrderId);
		TextView txtAddress = view.findViewById(R.id.txtHeaderDescription);
		TextView txtTotalPrice = view.findViewById(R.id.txtTotalPrice);
		TextView txtPrice = view.findViewById(R.id.txtPrice);
		TextView txtForCustomer = view.findViewById(R.id.forCustomerTextView);
		TextView txtAllCustomers = view.findViewById(R.id.allCustomersTextView);

		txtCode.setTextColor(textColor);
		txtAddress.setTextColor(textColor);
		txtTotalPrice.setTextColor(textColor);
		txtPrice.setTextColor(textColor);
		txtForCustomer.setTextColor(textColor);
		txtAllCustomers.setTextColor(textColor);

		btnSend = view.findViewById(R.id.btnSend);
		AppCompatButton btnCreateOrder = view.findViewById(R.id.btnBackup);
		ViewCompat.setBackgroundTintList(btnSend, ColorStateList.valueOf(textColor));
		ViewCompat.setBackgroundTintList(btnCreateOrder, ColorStateList.valueOf(textColor));

		txtCode.setOnClickListener(this);
		txtAddress.setOnClickListener(this);
		txtTotalPrice.setOnClickListener(this);
		txtPrice.setOnClickListener(this);
		btnSend.setOnClickListener(this);
		btnCreateOrder.setOnClickListener(this);
		// When orders go out through the mail app the send button stays hidden;
		// setItemsForOrdersList repeats this check on each reload.
		if (getResources().getBoolean(R.bool.sendOrderByMailApp)) {
			btnSend.setVisibility(View.GONE);
		}

		// Start from the customer selected elsewhere in the app, so prepareCustomerSpinner can
		// preselect it.
		shownCustomerCode = SelectedCustomerInfo.CODE;
		shownCustomerVatNumber = SelectedCustomerInfo.VAT_NUMBER;

        customerSpinner = view.findViewById(R.id.customerSpinner);
        addressSpinner = view.findViewById(R.id.addressSpinner);
        // Must run after both spinners are found, because it sets off the first load of addresses
        // and orders.
        prepareCustomerSpinner();
        // Under this one package the list always shows all customers: checking the switch fires
        // its listener and reloads, and the filter rows are removed from the layout.
        if (PackageUtils.CurrentPackageIs(requireContext(), "it.weblink.giacomini")){
            switchAllCustomers.setChecked(true);
            customerLayout = view.findViewById(R.id.ll_customer);
            destinationLayout = view.findViewById(R.id.ll_destination);

            customerLayout.setVisibility(View.GONE);
            destinationLayout.setVisibility(View.GONE);
        }

        return view;
	}

	@Override
	public void onDestroyView() {
		LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mRefreshCart);
		super.onDestroyView();
	}

	/**
	 * Swipe is enabled from the start, and a swipe reveals the row's actions instead of removing
	 * it.
	 */
	public void setupRecyclerView(View v) {
		setSwipeEnabled(true);
		listOrdersTable = v.findViewById(R.id.listOrdersTable);
		listOrdersTable.setHasFixedSize(true);

		LinearLayoutManager cashPaymentLinearLayoutManager = new LinearLayoutManager(getActivity());
		listOrdersTable.setLayoutManager(cashPaymentLinearLayoutManager);

		// The directions given here are replaced by getMovementFlags below.
		ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
			@Override
			public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
				return false;
			}

			@Override
			public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
				// The adapter position tells showActions which order the swiped row holds.
				if (swipeEnabled)
					((OrdersRecyclerViewAdapter) ordersListAdapter).showActions(((OrdersRecyclerViewAdapter.ViewHolder) viewHolder), viewHolder.getAdapterPosition());
			}

			@Override
			public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
				// Only START swipes count; the UP and DOWN drag flags have no effect because
				// long-press drag is off and onMove refuses every move.
				return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, ItemTouchHelper.START);
			}

			@Override
			public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
				// During a swipe the row follows the finger only while swipe is enabled; other
				// states use the default drawing.
				if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
					if (swipeEnabled) {
						viewHolder.itemView.setTranslationX(dX);
					}
				} else {
					super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
				}
			}

			@Override
			public boolean isItemViewSwipeEnabled() {
				return true;
			}

			@Override
			public boolean isLongPressDragEnabled() {
				return false;
			}
		};

		ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
		itemTouchHelper.attachToRecyclerView(listOrdersTable);
	}

	/**
	 * Fills the customer spinner with the customers that own at least one order, sorted by firm
	 * name, and selects the one in shownCustomerCode when it is listed.
	 */
	private void prepareCustomerSpinner() {
		String[] columns = {"CustomerId", "FirmName", "Address", "City", "Province", "Country", "VatNumber"};
		// The inner join drops customers without orders; the order's CustomerId is matched to
		// VatNumber or to Code depending on the resource flag.
		String table = String.format("TestataOrdini INNER JOIN Customers ON CustomerId = %s", useVatNumberAsCustomerId ? "VatNumber" : "Code");
		DataBaseHelper myDb = new DataBaseHelper(CenterView.getAppContext(), "customers", "Ordini.sqlite");
		myDb.open();

		Cursor rs = myDb.select(true, table, columns, null, null, null, "FirmName ASC");
		myDb.close();

		// Stays 0 when the shown customer is absent, so the first customer gets selected.
		int position = 0;
		customers = new ArrayList<>();
		customersCode = new ArrayList<>();
		customersVatNumber = new ArrayList<>();
		if (rs.moveToFirst()) {
			int i = 0;
			do {
				customers.add(rs.getString(rs.getColumnIndexOrThrow("FirmName")));
				// With the VAT flag on, the spinner key is the VAT number instead of the customer
				// id.
				customersCode.add(rs.getString(rs.getColumnIndexOrThrow(useVatNumberAsCustomerId ? "VatNumber" : "CustomerId")));
				customersVatNumber.add(rs.getString(rs.getColumnIndexOrThrow("VatNumber")));
				String codeToCheck = useVatNumberAsCustomerId ? "VatNumber" : "CustomerId";
				if (rs.getString(rs.getColumnIndexOrThrow(codeToCheck)).equals(shownCustomerCode))
					position = i;
				i++;
			} while (rs.moveToNext());
		}

		ArrayAdapter<String> customersAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, customers);
		customerSpinner.setAdapter(customersAdapter);

		customerSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
				shownCustomerCode = customersCode.get(i);
				shownCustomerVatNumber = customersVatNumber.get(i);
				prepareAddressSpinner();
				setCustomer(false);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// With customers, the selection listener loads addresses and orders; with none, both are
		// loaded directly so the empty list and the send button are still refreshed.
		if (customers.size() > 0) {
			customerSpinner.setSelection(position);
		} else {
			prepareAddressSpinner();
			setCustomer(false);
		}
	}

	/**
	 * Fills the address spinner with the destinations used by the shown customer's orders; with no
	 * customers it gets an empty list and destinationIDs stays empty.
	 */
	private void prepareAddressSpinner() {
		String[] addressesString;
		destinationIDs = new ArrayList<>();

		if (customers.size() > 0) {
			String condition = getResources().getBoolean(R.bool.useVatNumberAsCustomerId) ?
					"t.CustomerId = '" + shownCustomerVatNumber + "'" :
					"t.CustomerId = '" + shownCustomerCode + "'";

			DataBaseHelper myDb = new DataBaseHelper(CenterView.getAppContext(), "customers", "Ordini.sqlite");
			myDb.open();
			Cursor rs = myDb.select(true, "TestataOrdini AS t JOIN Destinations AS d ON t.DestinationId = d.DestinationId",
					new String[]{"d.DestinationId", "d.Address", "d.City", "d.Province", "d.Country"},
					condition, null, null, null);
			myDb.close();

			// Sized from the row count, so the loop's index fills the array exactly.
			addressesString = new String[rs.getCount()];

			if (rs.moveToFirst()) {
				int i = 0;
				do {
					destinationIDs.add(rs.getString(0));
					addressesString[i++] = addressFormatter(rs.getString(1), rs.getString(2), rs.getString(3), rs.getString(4));
				} while (rs.moveToNext());
			}
		} else {
			addressesString = new String[]{};
		}

		ArrayAdapter<String> addressAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, addressesString);
		addressSpinner.setAdapter(addressAdapter);

		addressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				shownDestinationID = destinationIDs.get(position);
				setCustomer(false);
			}

			@Override
			public void onNothingSelected(AdapterView<?> adapterView) {
			}
		});

		// Selecting the first address fires its listener, which sets shownDestinationID and
		// reloads the orders.
		if (addressesString.length > 0) {
			addressSpinner.setSelection(0);
		}
	}

	/**
	 * Builds a one-line address from street, city, province and country, for example "Via Roma 1",
	 * "Milano", "MI", "IT" gives "Via Roma 1, Milano (MI), IT". If the first or the second part is
	 * empty, only the first part is returned, even when province or country are set.
	 */
	private String addressFormatter(String addressOne, String addressTwo, String prov, String nation) {
		String address = addressOne;
		if (!addressOne.equals("") && !addressTwo.equals("")) {
			address += ", " + addressTwo;
			if (!prov.equals("")) {
				address += " (" + prov + ")";
			}
			if (!nation.equals("")) {
				address += ", " + nation;
			}
		}

		return address;
	}

	/**
	 * Each of the four header cells maps to one sort column; the two buttons start a backup upload
	 * or the sending of unsent orders.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.txtOrderId) {
			sortOrdersList(ORDER_ID_SORT);
		} else if (v.getId() == R.id.txtHeaderDescription) {
			sortOrdersList(CREATION_DATE_SORT);
		} else if (v.getId() == R.id.txtTotalPrice) {
			sortOrdersList(TOTAL_PRICE_SORT);
		} else if (v.getId() == R.id.txtPrice) {
			sortOrdersList(SENT_SORT);
		} else if (v.getId() == R.id.btnBackup) {
			BackupController.sendBackupToServer(getActivity(), true);
		} else if (v.getId() == R.id.btnSend) {
			// Under this one package, sending is only simulated by startDemoSend.
			if (requireActivity().getPackageName().equals("it.weblink.uppordini"))
				startDemoSend();
			else
				inviaOrdine();
		}
	}

	/**
	 * Builds the WHERE clause from the switches and spinners and reloads the list; refreshAll true
	 * reuses the current adapter. Example: customer C1, destination D2 and not-sent on give
	 * CustomerId = 'C1' AND DestinationId = 'D2' AND Sent != '1'.
	 */
	private void setCustomer(boolean refreshAll) {
		String condition;
		if (switchAllCustomers.isChecked()) {
			// An always-true test, so the not-sent test below can still be joined with AND.
			condition = "1 = 1";
		} else {
			if (getResources().getBoolean(R.bool.useVatNumberAsCustomerId))
				condition = "CustomerId = '" + shownCustomerVatNumber + "'";
			else
				condition = "CustomerId = '" + shownCustomerCode + "'";
			if (!switchForCustomerAllDest.isChecked()) {
				String destinationCode = shownDestinationID;
				if (destinationCode != null)
					destinationCode = destinationCode.replace("'", "''");
				condition += " AND DestinationId = '" + destinationCode + "'";
			}
		}
		if (switchNotSent.isChecked()) {
			condition += " AND Sent != '1'";
		}
		setItemsForOrdersList(refreshAll, condition, orderBy);
	}

	/**
	 * Runs the joined orders query, sets the width of the name column and either installs a new
	 * adapter or swaps the cursor of the current one.
	 */
	private void setItemsForOrdersList(boolean refreshAll, String condition, String sortOrder) {
		String[] columns = {"OrderId", "Date", "Total", "Sent", "CartType", "CustomerId", "FirmName"};
		String table = String.format("TestataOrdini INNER JOIN Customers ON CustomerId = %s", useVatNumberAsCustomerId ? "VatNumber" : "Code");
		DataBaseHelper myDb = new DataBaseHelper(CenterView.getAppContext(), "customers", "Ordini.sqlite");
		myDb.open();

		Cursor rs = myDb.select(table, columns, condition, null, null, sortOrder);
		myDb.close();

		boolean show_customer_name;
		// The customer name column is only useful when orders of several customers are mixed.
		if (switchAllCustomers.isChecked()) {
			showNameColumn();
			show_customer_name = true;
		} else {
			hideNameColumn();
			show_customer_name = false;
		}

		// refreshAll true requires an adapter made by an earlier call, since it is cast and
		// updated in place.
		if (!refreshAll) {
			ordersListAdapter = new OrdersRecyclerViewAdapter(CenterView.getAppContext(), rs, this, this, false, show_customer_name);
			listOrdersTable.setAdapter(ordersListAdapter);
		} else {
			((OrdersRecyclerViewAdapter) ordersListAdapter).updateCursor(rs);
		}
		// While the adapter is in edit mode the send button is left as it is; otherwise it shows
		// only for a non-empty list and when mail sending is off.
		if (!((OrdersRecyclerViewAdapter) ordersListAdapter).inEditMode) {
			if (ordersListAdapter.getItemCount() > 0 && !getResources().getBoolean(R.bool.sendOrderByMailApp))
				btnSend.setVisibility(View.VISIBLE);
			else
				btnSend.setVisibility(View.GONE);
		}
	}

	/**
	 * Sets orderBy and the header arrows for the tapped column, then refreshes. Tapping a new
	 * column always gives DESC; tapping it again gives ASC, and a third tap gives DESC again,
	 * because secondClick flips on each tap of the same column.
	 */
	private void sortOrdersList(int sort) {
		int arrow;
		String order;
		// a second click on the same column switches back to ascending order
		if (sort == currentSort && !secondClick) {
			arrow = R.drawable.small_arrow_up;
			secondClick = true;
			order = "ASC";
		} else {
			arrow = R.drawable.small_arrow_down;
			secondClick = false;
			currentSort = sort;
			order = "DESC";
		}
		switch (sort) {
			case ORDER_ID_SORT:
				idArrow.setImageResource(arrow);
				idArrow.setVisibility(View.VISIBLE);
				dateArrow.setVisibility(View.INVISIBLE);
				totalArrow.setVisibility(View.INVISIBLE);
				sentArrow.setVisibility(View.INVISIBLE);
				orderBy = "OrderId " + order;
				break;
			case CREATION_DATE_SORT:
				dateArrow.setImageResource(arrow);
				dateArrow.setVisibility(View.VISIBLE);
				idArrow.setVisibility(View.INVISIBLE);
				totalArrow.setVisibility(View.INVISIBLE);
				sentArrow.setVisibility(View.INVISIBLE);
				orderBy = "Date " + order;
				break;
			case TOTAL_PRICE_SORT:
				totalArrow.setImageResource(arrow);
				totalArrow.setVisibility(View.VISIBLE);
				idArrow.setVisibility(View.INVISIBLE);
				dateArrow.setVisibility(View.INVISIBLE);
				sentArrow.setVisibility(View.INVISIBLE);
				// The cast makes totals compare as numbers instead of text; it also drops
				// decimals, so 10.9 and 10.1 compare as equal.
				orderBy = "CAST(Total AS INTEGER) " + order;
				break;
			case SENT_SORT:
				sentArrow.setImageResource(arrow);
				sentArrow.setVisibility(View.VISIBLE);
				idArrow.setVisibility(View.INVISIBLE);
				dateArrow.setVisibility(View.INVISIBLE);
				totalArrow.setVisibility(View.INVISIBLE);
				orderBy = "Sent " + order;
				break;
		}
		// The existing adapter gets the re-sorted cursor, so the list is not rebuilt.
		setCustomer(true);
	}

	/**
	 * Returns the CustomerId stored in the order's header row, or an empty string when no row has
	 * that OrderId.
	 */
	private String getCustomerID(String orderID) {
		DataBaseHelper myDb = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
		myDb.open();

		String id = "";
		String condition = "OrderId='" + orderID + "'";

		Cursor res = myDb.select("TestataOrdini", new String[]{"CustomerId"}, condition, null, null, null);
		if (res.moveToFirst())
			id = res.getString(0);

		myDb.close();

		return id;
	}

	/**
	 * A zero width with zero weight collapses the column header.
	 */
	private void hideNameColumn() {
		customerNameCellTitleContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}

	/**
	 * Weight 1.5 lets the header take a share of the row width.
	 */
	private void showNameColumn() {
		customerNameCellTitleContainer.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5F));
	}

	/**
	 * Removes the order's header and detail rows and its exported .htm and .csv files, then
	 * rebuilds the customer spinner.
	 */
	@Override
	public void deleteOrder(String orderID) {
		String whereClause = "OrderId = '" + orderID + "'";
		DataBaseHelper myDb = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
		myDb.open();
		myDb.deleteRecords("TestataOrdini", whereClause);
		myDb.deleteRecords("DettaglioOrdini", whereClause);
		myDb.close();

		String pathHTML = FileUtils.WRITE_STRING_TO_FILE_PATH + orderID + ".htm";
		String pathCSV = FileUtils.WRITE_STRING_TO_FILE_PATH + orderID + ".csv";
		FileUtils.deleteFile(pathHTML);
		FileUtils.deleteFile(pathCSV);

		// The customer may have no orders left and so drop out of the join; rebuilding the spinner
		// also reloads addresses and the list.
		prepareCustomerSpinner();
	}

	@Override
	public void setSwipeEnabled(boolean isEnabled) {
		swipeEnabled = isEnabled;
	}

	/**
	 * Simulates an upload: shows a spinner dialog for 2000 ms and then marks orders as sent;
	 * without a network it only shows an error alert.
	 */
	private void startDemoSend() {
		if (isNetworkAvailable()) {
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setCancelable(false);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage(getResources().getString(R.string.sending));
			mProgressDialog.show();
			new Handler(Looper.getMainLooper()).postDelayed(this::endDemoSend, 2000);
		} else {
			new ErrorAlert(getString(R.string.not_connected), getActivity());
		}
	}

	/**
	 * Marks as sent only the unsent orders in the currently displayed cursor, so the active
	 * filters limit what gets marked.
	 */
	private void endDemoSend() {
		ContentValues setValues = new ContentValues();
		setValues.put("Sent", 1);
		DataBaseHelper myDb = new DataBaseHelper(CenterView.getAppContext(), "Ordini.sqlite");
		myDb.open();
		Cursor order = ((OrdersRecyclerViewAdapter) ordersListAdapter).getCursor();

		if (order.moveToFirst()) {
			do {
				int sent = order.getInt(order.getColumnIndex("Sent"));
				if (sent != 1) {
					@SuppressLint("Range") String orderID = order.getString(order.getColumnIndex("OrderId"));
					String condition = "CustomerId = '" + getCustomerID(orderID) + "' AND OrderId = '" + orderID + "'";
					myDb.update(setValues, "TestataOrdini", condition);
				}
			} while (order.moveToNext());
		}
		myDb.close();
		// The list is refreshed before the dialog closes, so the new sent states are visible once
		// it is gone.
		setCustomer(true);
		mProgressDialog.dismiss();
	}

	/**
	 * True only when there is an active network and it reports itself connected.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		return networkInfo != null && networkInfo.isConnected();
	}

	/**
	 * Gathers the IDs of unsent orders in the displayed list and starts uploading the first one;
	 * the callbacks below upload the rest one at a time.
	 */
	private void inviaOrdine() {
		Cursor order = ((OrdersRecyclerViewAdapter) ordersListAdapter).getCursor();
		order.moveToFirst();
		String orderID;

		// An empty list does nothing, not even showing the dialog.
		if (order.getCount() > 0) {
			listOrdersToSend = new ArrayList<>();
			ordersToSend = 0;
			ordersSent = 0;
			mProgressDialog = new ProgressDialog(getActivity());
			mProgressDialog.setCancelable(false);
			mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			mProgressDialog.setMessage(getResources().getString(R.string.upload_in_corso));
			mProgressDialog.show();
			do {
				int sent = order.getInt(order.getColumnIndex("Sent"));
				if (sent != 1) {
					ordersToSend++;
					orderID = order.getString(order.getColumnIndex("OrderId"));
					listOrdersToSend.add(orderID);
				}
			} while (order.moveToNext());

			// When every displayed order is already sent, the run ends here.
			if (ordersToSend == 0) {
				mProgressDialog.dismiss();
			} else {
				// Only the head of the queue is uploaded now; each later order starts from the
				// previous one's callback.
				OrderSender orderSender = new OrderSender(getContext(), listOrdersToSend.get(0), true, this);
				try {
					mProgressDialog.dismiss();
					orderSender.uploadFile();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onOrderSenderSuccess(String orderID) {
		ModelOrder.setOrderSent(getActivity(), orderID);
		ordersSent++;
		if (ordersSent == ordersToSend) {
			mProgressDialog.dismiss();
			setCustomer(true);
		} else {
			// Removing the finished ID leaves the next order at index 0.
			listOrdersToSend.remove(orderID);

			OrderSender orderSender = new OrderSender(getContext(), listOrdersToSend.get(0), true, this);
			try {
				orderSender.uploadFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onOrderSenderFail(String orderID) {
		ordersSent++;
		if (ordersSent == ordersToSend) {
			mProgressDialog.dismiss();
			setCustomer(true);
		} else {
			listOrdersToSend.remove(orderID);

			OrderSender orderSender = new OrderSender(getContext(), listOrdersToSend.get(0), true, this);
			try {
				orderSender.uploadFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Reloads the displayed orders, keeping the current adapter, whenever a "refresh-cart" local
	 * broadcast arrives.
	 */
	private final BroadcastReceiver mRefreshCart = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			setCustomer(true);
		}
	};
}
