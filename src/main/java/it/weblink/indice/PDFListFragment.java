/*
 * Shows the catalog index as a flat, expandable list built from SharedData.catalogRoot. Each
 * visible row is spread across thirteen parallel lists (node, title, kind, depth, expandable flag,
 * open flag, uri, thumbnail and folder fields) that share one index and are passed to
 * PDFListAdapter, so every insert or removal must touch all of them at the same row. initialize
 * saves the language/selling-category or market filters, rebuilds the top-level rows through
 * ICatalogNodeManager and then recreates the adapter. Tapping an expandable row inserts or removes
 * its filtered children just below it. Other rows open a PDF viewer or a gallery through the host
 * activity's listener.
 */
package it.weblink.indice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.gson.internal.LinkedTreeMap;

import it.weblink.catalogs.models.Catalog;
import it.weblink.firebase.R;
import it.weblink.gallery.GalleryFragment;
import it.weblink.indice.market_selector.MarketSelectorFragment;
import it.weblink.indice.market_selector.market.Market;
import it.weblink.indice.market_selector.market.MarketRepository;
import it.weblink.ordini.AgentInfo;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.AssetsManager;
import it.weblink.utils.SharedData;
import it.weblink.utils.ui.RoundedCornersUtility;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import menu.CenterView;
import menu.MyApplication;

import model.gallery.CatalogGallery;
import model.gallery.GalleryItem;

/**
 * A simple {@link Fragment} subclass.
 */
public class PDFListFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final String MARKET_FRAGMENT_ID = "select_market";
    public static boolean refreshAdapter = false;
    /**
     * Set while this fragment's view exists. After it is cleared, onDestroyView broadcasts
     * updateCatalogsShortcutVisibility so listeners can react to the index closing.
     */
    public static boolean isIndexLastOpened = false;


    private TextView marketValueText;

    private ListView lista;
    private OnFragmentInteractionListener mListener;
    private ICatalogNodeManager nodeManager;

    private ArrayList<String> testi = new ArrayList<>();
    private ArrayList<String> tipi = new ArrayList<>();
    private ArrayList<Integer> livelli = new ArrayList<>();
    private ArrayList<Boolean> seMenu = new ArrayList<>();
    private ArrayList<Boolean> seAperto = new ArrayList<>();
    private ArrayList<String> urlImmagine = new ArrayList<>();
    private ArrayList<String> modeType = new ArrayList<>();
    private ArrayList<String> cFolder = new ArrayList<>();
    private final ArrayList<String> cPrefix = new ArrayList<>();
    private ArrayList<String> uri = new ArrayList<>();
    private final ArrayList<Integer> cfolderLast = new ArrayList<>();
    /**
     * Maps each gallery child's uri to its image or video URLs. It is filled when gallery rows are
     * inserted and is never cleared by initializeTree, so entries survive rebuilds.
     */
    private final AbstractMap<String, GalleryItem> galleries = new LinkedTreeMap<>();
    private PDFListAdapter adapter;
    private ArrayList<AbstractMap<String, Object>> cataloghi = new ArrayList<>();

    private ArrayList<ArrayList<AbstractMap<String, Object>>> lingue = new ArrayList<>();


    /**
     * Rebuilds the whole list when a refresh-catalogs-list broadcast arrives. If the fragment is
     * no longer attached to an activity, it drops the cached fragment reference and unregisters
     * itself so later broadcasts are ignored.
     */
    private final BroadcastReceiver mRefreshList = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (getActivity() != null) {
                initialize();
            } else {
                SharedData.indiceTemp = null;
                LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        nodeManager = ICatalogNodeManager.ICatalogNodeManagerFactory.buildFilterManager(getContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pdf_list, container, false);

        isIndexLastOpened = true;
        lista = (ListView) view.findViewById(R.id.lista);
        lista.setOnItemClickListener(this);


        LinearLayout marketContainer = (LinearLayout) view.findViewById(R.id.market_container);
        marketContainer.setVisibility((requireContext().getResources().getBoolean(R.bool.useMarket)) ? View.VISIBLE : View.GONE);

        marketValueText = (TextView) view.findViewById(R.id.market_value);

        ImageButton marketButton = (ImageButton) view.findViewById(R.id.market_button);
        marketButton.setOnClickListener((click) -> openMarketSelector());

        // Unregistering first keeps the receiver from being registered twice when the view is
        // recreated for the same fragment instance.
        LocalBroadcastManager.getInstance(requireActivity()).unregisterReceiver(mRefreshList);
        LocalBroadcastManager.getInstance(requireActivity()).registerReceiver(mRefreshList,
                new IntentFilter("refresh-catalogs-list"));

        // A fragment cached in SharedData.indiceTemp (set in onPause) that already has an adapter
        // reuses it. This keeps the expanded/collapsed state of the rows instead of rebuilding
        // from the root.
        if (SharedData.indiceTemp == null || adapter == null) {
            initialize();
        } else {
            lista.setAdapter(adapter);
        }

        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the header on each resume, so a market chosen while the fragment was paused is
        // shown.
        if (requireContext().getResources().getBoolean(R.bool.useMarket)) {
            presentMarketHeader();
        }


        Tracker t = ((MyApplication) requireActivity().getApplication()).getTracker(
                MyApplication.TrackerName.APP_TRACKER);
        t.setScreenName("Indice");
        t.send(new HitBuilders.ScreenViewBuilder()
                .build());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        isIndexLastOpened = false;
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(new Intent("updateCatalogsShortcutVisibility"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_lista_cataloghi_lista) {
            mListener.openLastPDF();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Filters must be saved before the tree is built, because initializeTree filters the root
     * children with them. The adapter must come last, because initializeTree replaces most of the
     * row lists with new instances and an older adapter would still hold the old ones.
     */
    private void initialize() {
        initializeFilters();
        initializeTree();
        initializeAdapter();
    }

    private void initializeFilters() {
        if (requireContext().getResources().getBoolean(R.bool.useMarket)) {
            initializeMarketFilters();
        } else {
            initializeDefaultFilters();
        }
    }

    private void initializeDefaultFilters() {
        // Falls back to the device locale's language when the agent language is null or empty, and
        // sends an empty selling category when no agent type is set.
        String currentLanguage = (AgentInfo.LANGUAGE != null
                && !AgentInfo.LANGUAGE.equals("")) ? AgentInfo.LANGUAGE : Locale.getDefault().getLanguage();

        String sellingType = (AgentInfo.AGENTTYPE != null) ? AgentInfo.AGENTTYPE : "";
        nodeManager.setFilters(currentLanguage, sellingType);
    }

    private void initializeMarketFilters() {
        MarketRepository repository = MarketRepository.MarketRepositoryFactory.buildMarketRepository(getContext());

        Market selectedMarket = repository.getSelectedMarket();
        // When no market has been saved yet, a non-cancelable selector is shown and the tree is
        // still built right away with whatever filters were stored before. The selector's listener
        // later calls initialize again with the chosen market.
        if (selectedMarket == null) {
            openMarketSelector();
        } else {
            nodeManager.setFilters(selectedMarket);

        }

        presentMarketHeader();
    }

    private void presentMarketHeader() {
        MarketRepository repository = MarketRepository.MarketRepositoryFactory.buildMarketRepository(getContext());
        Market selectedMarket = repository.getSelectedMarket();
        if (selectedMarket == null) {
            // Both placeholders in the market_header format string get "-" until a market has been
            // selected.
            marketValueText.setText(String.format(Locale.getDefault(), getString(R.string.market_header), "-", "-"));
        } else {
            marketValueText.setText(String.format(Locale.getDefault(), getString(R.string.market_header), selectedMarket.country, selectedMarket.language));
        }
    }

    private void initializeTree() {
        testi = new ArrayList<>();
        tipi = new ArrayList<>();
        livelli = new ArrayList<>();
        seMenu = new ArrayList<>();
        seAperto = new ArrayList<>();
        urlImmagine = new ArrayList<>();
        cataloghi = new ArrayList<>();
        lingue = new ArrayList<>();
        modeType = new ArrayList<>();
        cFolder = new ArrayList<>();
        uri = new ArrayList<>();
        cPrefix.clear();
        cfolderLast.clear();

        // The root children are copied into a new list, so the filters work on that copy rather
        // than on the list held by SharedData.catalogRoot.
        ArrayList<AbstractMap<String, Object>> childrens = new ArrayList<>(SharedData.catalogRoot.Children);

        for (AbstractMap<String, Object> node : nodeManager.filter(childrens)) {
            // Top-level rows go through the two-argument addNode, which appends at the end and
            // stores 0 as the depth.
            addNode(0, node);
        }
    }

    private void initializeAdapter() {
        adapter = new PDFListAdapter(getActivity(), testi, tipi, livelli, seMenu, seAperto,
                urlImmagine, modeType, cFolder, cPrefix, cfolderLast, uri, galleries);
        lista.setAdapter(adapter);
    }


    private void openMarketSelector() {
        MarketSelectorFragment marketSelector = new MarketSelectorFragment();
        marketSelector.setCancelable(false);
        marketSelector.show(this.requireFragmentManager(), MARKET_FRAGMENT_ID);
        // The listener is set after show; choosing a market re-runs initialize, so the filters are
        // saved and the list is rebuilt for that market.
        marketSelector.setListener(this::initialize);
    }

    /**
     * Inserts one child row at the given index in all thirteen row lists and shifts later rows
     * down. The kind is derived from the node type: "iCatalogMovieGallery" becomes videoGallery,
     * "iCatalogImageGallery" becomes imageGallery, and anything else becomes catalog.
     */
    private void addNode(int row, int level, AbstractMap<String, Object> node) {
        cataloghi.add(row, node);
        testi.add(row, (String) node.get("Title"));
        switch (Objects.requireNonNull(node.get("type")).toString()) {
            case "iCatalogMovieGallery":
                tipi.add(row, "videoGallery");
                break;
            case "iCatalogImageGallery":
                tipi.add(row, "imageGallery");
                break;
            default:
                tipi.add(row, "catalog");
        }

        livelli.add(row, level);

        seAperto.add(row, false);
        uri.add(row, (String) node.get("uri"));
        urlImmagine.add(row, (String) node.get("Thumbnail"));
        seMenu.add(row, nodeManager.isFather(node));
        lingue.add(row, null);

        modeType.add(row, (String) node.get("ModeType"));
        cFolder.add(row, (String) node.get("CFolder"));

        // A CfolderLast value is expected as a Double and is rounded to the nearest int, so 12.0
        // gives 12 and 12.6 gives 13. A missing or null value gives 0.
        cfolderLast.add(row, (node.get("CfolderLast") != null) ? (int) Math.round((Double) node.get("CfolderLast")) : 0);
        cPrefix.add(row, (String) node.get("CPrefix"));

        String nodeType = Objects.requireNonNull(node.get("type")).toString();
        // For gallery nodes, each child is also registered in galleries under its uri. Every child
        // must have a uri, and image children must also have an ImageUrl, or requireNonNull
        // throws. A repeated uri replaces the earlier entry.
        if (AssetsManager.isJsonTypeAnImage(nodeType)) {
            ArrayList<AbstractMap<String, Object>> imageGalleries = (ArrayList<AbstractMap<String, Object>>) node.get("Children");
            for (AbstractMap<String, Object> imageGallery : imageGalleries) {
                String key = Objects.requireNonNull(imageGallery.get("uri")).toString();
                GalleryItem gallery = new GalleryItem();
                gallery.ImageUrl = Objects.requireNonNull(imageGallery.get("ImageUrl")).toString();
                galleries.put(key, gallery);
            }
        } else if (AssetsManager.isJsonTypeAMovie(nodeType)) {
            ArrayList<AbstractMap<String, Object>> movieGalleries = (ArrayList<AbstractMap<String, Object>>) node.get("Children");
            for (AbstractMap<String, Object> movieGallery : movieGalleries) {
                String key = Objects.requireNonNull(movieGallery.get("uri")).toString();
                GalleryItem gallery = new GalleryItem();

                // Movie children may lack Movie or Thumbnail; the matching GalleryItem field is
                // then left unset.
                if (movieGallery.get("Movie") != null) {
                    gallery.VideoUrl = Objects.requireNonNull(movieGallery.get("Movie")).toString();
                }
                if (movieGallery.get("Thumbnail") != null) {
                    gallery.ImageUrl = Objects.requireNonNull(movieGallery.get("Thumbnail")).toString();
                }
                galleries.put(key, gallery);
            }
        }
    }

    /**
     * Appends a top-level row with kind always set to catalog, whatever the node's type. The first
     * argument is stored as the row's depth, not used as an index.
     */
    private void addNode(int row, AbstractMap<String, Object> node) {
        tipi.add("catalog");
        testi.add((String) node.get("Title"));
        livelli.add(row);
        urlImmagine.add((String) node.get("Thumbnail"));
        seMenu.add(nodeManager.isFather(node));
        uri.add((String) node.get("uri"));
        cataloghi.add(node);
        seAperto.add(false);
        lingue.add(null);

        modeType.add((String) node.get("ModeType"));
        cFolder.add((String) node.get("CFolder"));

        if (node.get("CfolderLast") != null) {
            int x = (int) Math.round((Double) node.get("CfolderLast"));
            cfolderLast.add(x);
        } else {
            cfolderLast.add(0);
        }
        cPrefix.add((String) node.get("CPrefix"));
    }

    // region onItemClick
    @Override
    public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
        final String tempo = tipi.get(position);
        adapter.setCellIndexSelected(position);
        // Only rows whose kind is catalog, imageGallery or videoGallery react to a tap; the
        // gallery kinds are compared ignoring case. The tapped position is marked as selected in
        // the adapter before that check, so any tap marks the row.
        if (tempo.equals("catalog") ||
           (tempo.equalsIgnoreCase("imagegallery") ||
           (tempo.equalsIgnoreCase("videogallery")))) {
            handleNodeEvent(position);
        }
    }

    /**
     * Expandable rows toggle open or closed. Any other row opens as a PDF when it has FirstN or
     * LastN, and otherwise opens as a gallery grid.
     */
    private void handleNodeEvent(int position) {
        if (seMenu.get(position)) {
            handleMenuNodeEvent(position);
        } else {
            AbstractMap<String, Object> node = cataloghi.get(position);
            if (!node.containsKey("FirstN") && !node.containsKey("LastN")) {
                openGridView(node);
            } else {
                openCatalogNode(node);
            }
        }
    }

    /**
     * Opens only when FirstN is not empty and LastN is non-null and not empty. FirstN must parse
     * as an int, e.g. "5" opens at page 5. The viewer receives the catalog found by uri in
     * SharedData.listaCataloghi, which is also stored as the last opened catalog.
     */
    private void openCatalogNode(Map<String, Object> node) {
        String fitstPageObject = (String) node.get("FirstN");
        String lastPageObject = (String) node.get("LastN");

        if (!Objects.equals(fitstPageObject, "")
                && !(Objects.requireNonNull(lastPageObject).equals(""))) {
            int firstPage = Integer.parseInt(Objects.requireNonNull(fitstPageObject));
            String catalogUri = Objects.requireNonNull(node.get("uri")).toString();
            String catalogTitle = (String) node.get("Title");
            SharedData.lastCatalogOpened = SharedData.listaCataloghi.findICatalogNode(catalogUri);

            Tracker t = ((MyApplication) requireActivity().getApplication())
                    .getTracker(MyApplication.TrackerName.APP_TRACKER);
            t.setScreenName(Objects.requireNonNull(catalogTitle));
            t.send(new HitBuilders.ScreenViewBuilder().build());

            mListener.createPDFViewer(SharedData.lastCatalogOpened, firstPage);
        }
    }

    private void handleMenuNodeEvent(int position) {
        // The open flag is flipped first, and its new value decides whether children are inserted
        // or removed. The adapter is notified once the row lists have changed.
        Boolean isNodeOpen = !seAperto.get(position);
        seAperto.set(position, isNodeOpen);

        if (isNodeOpen) {
            openNode(position);
        } else {
            closeNode(position);
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Children pass the node filters and then the type check, where galleries count only if
     * gallery_support is enabled. Each accepted child is inserted just after the previously
     * inserted row, so the children keep their order. For example, a level-0 parent at row 3 with
     * two accepted children gets them at rows 4 and 5 with level 1.
     */
    void openNode(int parentPosition) {
        int level = livelli.get(parentPosition);
        AbstractMap<String, Object> currentNode = cataloghi.get(parentPosition);
        ArrayList<AbstractMap<String, Object>> childrens = nodeManager.getChildrens(currentNode);

        for (AbstractMap<String, Object> node : nodeManager.filter(childrens)) {
            if (nodeManager.isValidNodeType(node, requireContext().getResources().getBoolean(R.bool.gallery_support))) {
                addNode(++parentPosition, level + 1, node);
            }
        }
    }

    /**
     * Removes every following row that is deeper than the row before it; because removal shifts
     * rows up, that previous row is always the closed row itself. For example, with levels
     * [0,1,2,1,0] and row 0 closed, indices 1, 2 and 3 are removed in turn, and the loop stops at
     * the next level-0 row, leaving [0,0]. Nested open rows are removed along with their parent.
     */
    private void closeNode(int row) {
        int i = row + 1;
        while (i < livelli.size() && livelli.get(i) > livelli.get(i - 1)) {
            cataloghi.remove(i);
            testi.remove(i);
            tipi.remove(i);
            livelli.remove(i);
            seAperto.remove(i);
            seMenu.remove(i);
            urlImmagine.remove(i);
            lingue.remove(i);
            modeType.remove(i);
            cFolder.remove(i);
            cfolderLast.remove(i);
            cPrefix.remove(i);
            uri.remove(i);
        }
    }

    /**
     * Builds the gallery model from the node's children, type, title and uri. It also records the
     * matching catalog from SharedData.listaCataloghi as the last one opened, before handing the
     * fragment to the host activity.
     */
    private void openGridView(AbstractMap<String, Object> gallery) {
        ArrayList<AbstractMap<String, Object>> childrens = nodeManager.getChildrens(gallery);
        CatalogGallery galleryModel = new CatalogGallery(childrens, (String) gallery.get("type"));
        galleryModel.Title = (String) gallery.get("Title");
        galleryModel.Uri = (String) gallery.get("uri");

        SharedData.lastCatalogOpened = SharedData.listaCataloghi.findICatalogNode(galleryModel.Uri);
        GalleryFragment galleryFragment = new GalleryFragment();
        galleryFragment.setCatalogGallery(galleryModel);
        mListener.createGalleryViewer(galleryFragment);
    }
    // endregion

    // region Lifecycle
    @Override
    public void onAttach(Context context) {
        // The host activity must implement OnFragmentInteractionListener. Otherwise attaching
        // fails with a ClassCastException naming the activity.
        super.onAttach(context);
        try {
            mListener = (OnFragmentInteractionListener) getActivity();
        } catch (ClassCastException e) {
            throw new ClassCastException(requireActivity().toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so the tap and menu handlers must not run until the fragment is
        // attached again.
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void createGalleryViewer(GalleryFragment gallery);

        void createPDFViewer(Catalog aCatalog, int pageToOpen);

        void openLastGallery();

        void openLastPDF();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Caches this instance globally so onCreateView can tell whether an adapter from an
        // earlier view can be reused.
        SharedData.indiceTemp = this;
    }

    @Override
    public void onStart() {
        super.onStart();

        // The alpha byte is masked off and the remaining RGB is written as six hex digits, e.g.
        // 0xFF336699 becomes "#336699". The host activity must be a CenterView for the index
        // button casts here and in onStop.
        String hexColor = String.format("#%06X",  0xFFFFFF &  DynamicsThemes.colorForView(DynamicsThemes.View.Main));
        RoundedCornersUtility.setRoundedBackground(((CenterView)requireActivity()).indexButton, hexColor, 10);
    }

    @Override
    public void onStop() {
        super.onStop();

        ((CenterView)requireActivity()).indexButton.setBackgroundColor(Color.TRANSPARENT);
    }
    // endregion
}
