/*
 * Displays a catalog PDF in a horizontally paged viewer with a thumbnail strip, link and price
 * overlays, and per-page attachment buttons. A catalog set via presentCatalog, or kept from an
 * earlier view, opens a download dialog. Its listener asks PdfViewModel to present the file, and
 * the view model's catalog LiveData then calls drawCatalog to load both viewers. Taps and page
 * changes go back to the view model, whose page LiveData drive jumps, thumbnail scrolling and
 * delayed decoration. Link and draw-info caches are shared by the draw callbacks and are cleared
 * whenever a catalog is presented again.
 */
package it.weblink.catalogs.pdfviewer;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.InputType;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.github.barteksc.pdfviewer.PDFViewDrawable;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.util.Constants;
import com.github.barteksc.pdfviewer.util.FitPolicy;
import com.shockwave.pdfium.PdfDocument;

import customizations.catalog_product_price.prices.PriceListDialog;

import it.weblink.catalogs.galleryviewer.GalleryActivity;
import it.weblink.catalogs.galleryviewer.GalleryAttachmentAdapter;
import it.weblink.catalogs.models.Catalog;
import it.weblink.catalogs.models.Gallery;
import it.weblink.catalogs.models.PDF;
import it.weblink.catalogs.models.Video;
import it.weblink.catalogs.pdfdownloader.PdfDownloaderFragment;
import it.weblink.catalogs.pdfdownloader.PdfDownloaderListener;
import it.weblink.catalogs.pdfsearch.RicercaCatalogoActivity;
import it.weblink.catalogs.pdfviewer.attachments.PdfAttachmentActivity;
import it.weblink.catalogs.pdfviewer.attachments.PdfAttachmentAdapter;
import it.weblink.catalogs.pdfviewer.drawings.PdfDrawInfoCache;
import it.weblink.catalogs.pdfviewer.drawings.PdfLinkDrawInfo;
import it.weblink.catalogs.pdfviewer.drawings.PdfPriceDrawInfo;
import it.weblink.catalogs.pdfviewer.drawings.PdfPriceSettingsFragment;
import it.weblink.catalogs.videoviewer.PlayerActivity;
import it.weblink.catalogs.videoviewer.VideoAttachmentAdapter;
import it.weblink.firebase.R;
import it.weblink.inserimento_articoli.ContentPanelActivity;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;
import it.weblink.utils.SharedData;
import it.weblink.utils.SharingIntents;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import librerie_esterne.popoverview.PopoverView;

import menu.CenterView;

/**
 * Pages are zero-based inside this fragment and the view model, and one-based wherever a user
 * types or reads a number or attachments are looked up on the Catalog.
 */
public class PdfFragment extends Fragment {

    private static final String TAG = "PdfFragment";
    private Catalog catalog;
    /**
     * Page to request once a view exists; set by presentCatalog and saved in onDestroyView so a
     * recreated view reopens where the user left off.
     */
    private Integer newRequestedPage = null;

    private PDFViewDrawable pdfView;
    private PDFViewDrawable thumbnailView;
    private View thumbnailContainer;
    private PdfDownloaderListener downloaderListener;

    private RelativeLayout pdfAttachmentView;
    private RelativeLayout galleryAttachmentView;
    private RelativeLayout videoAttachmentView;

    private Button downloadButton;
    private ProgressBar progressView;

    private PdfViewModel viewModel;
    /**
     * Copies of the view model's link and price switches, read on every draw by decoratePageLinks.
     */
    private boolean showLinks = false;
    private boolean showPrices = false;
    /**
     * Per-page link draw info; filled once per page and emptied only by presentCatalog.
     */
    private final PdfDrawInfoCache pdfDrawInfoCache = new PdfDrawInfoCache();
    /**
     * Registered in setupListeners and unregistered in onDestroyView, so each view registers it
     * exactly once.
     */
    private BroadcastReceiver refreshListeDataReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_pdf, container, false);

        pdfView = rootView.findViewById(R.id.pdfView);
        thumbnailView = rootView.findViewById(R.id.thumbnailRecyclerView);
        thumbnailContainer = rootView.findViewById(R.id.thumbnailContainer);

        progressView = rootView.findViewById(R.id.progressView);
        downloadButton = rootView.findViewById(R.id.downloadButton);

        pdfAttachmentView = rootView.findViewById(R.id.pdfAttachmentView);
        galleryAttachmentView = rootView.findViewById(R.id.galleryAttachmentView);
        videoAttachmentView = rootView.findViewById(R.id.videoAttachmentView);

        // The eight radii are x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the two left corners are rounded by 20 px.
        GradientDrawable corners = new GradientDrawable();
        corners.setCornerRadii(new float[]{20, 20, 0, 0, 0, 0, 20, 20});
        corners.setColor(DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar));
        pdfAttachmentView.setBackground(corners);
        galleryAttachmentView.setBackground(corners);
        videoAttachmentView.setBackground(corners);

        pdfView.setBackgroundColor(Color.WHITE);

        FragmentActivity activity = this.getActivity();
        // The options menu, and openBookmarks' cast to CenterView, are only enabled when the host
        // activity is a CenterView.
        setHasOptionsMenu(activity instanceof CenterView);
        Objects.requireNonNull(activity);

        Application application = activity.getApplication();
        viewModel = ViewModelProviders.of(
                this, new PdfViewModelFactory(application)).get(PdfViewModel.class);

        // setupListeners must run first because it creates downloaderListener, which the download
        // started just below needs.
        setupListeners();
        setupViewModelBindings();

        // A catalog set before the view existed is only stored by presentCatalog; its pending page
        // request and download start here instead.
        if (this.catalog != null) {

            if (newRequestedPage != null) {
                viewModel.onPageRequested(newRequestedPage);
            }
            openPdfDownloaderFragment(catalog, this.downloaderListener);
        }

        // Sent both here and in onDestroyView so listeners re-evaluate shortcut visibility and
        // action bar overlay whenever this view appears or goes away.
        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(new Intent("updateCatalogsShortcutVisibility"));
        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(new Intent("updateActionBarOverlayModeReceiver"));

        return rootView;
    }

    @Override
    public void onDestroyView() {

        // The action bar may have been hidden together with the thumbnail strip, so it is shown
        // again before the view goes away.
        setActionBarVisibility(true);
        LocalBroadcastManager.getInstance(requireContext())
                .unregisterReceiver(refreshListeDataReceiver);
        super.onDestroyView();

        // Turning the current page into the requested page and storing it lets the next
        // onCreateView reopen the same page, for example page index 14 stays 14.
        if (viewModel.getPdfCurrentPage().getValue() != null) {
            viewModel.onPageRequested(viewModel.getPdfCurrentPage().getValue());
            newRequestedPage = viewModel.getPdfRequestedPage().getValueOrDefault();
        }

        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(new Intent("updateCatalogsShortcutVisibility"));
        LocalBroadcastManager.getInstance(requireContext())
                .sendBroadcast(new Intent("updateActionBarOverlayModeReceiver"));
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_catalogo, menu);

        LiveData<Boolean> enabled = viewModel.arePricesEnabled();
        // A null LiveData value counts as disabled, so the prices item stays hidden until the view
        // model reports true.
        boolean pricesEnabled = enabled.getValue() != null && enabled.getValue();
        menu.findItem(R.id.action_pdfprices).setVisible(pricesEnabled);

        LiveData<Boolean> valuePerformanceMode = viewModel.getUsePerformanceMode();
        boolean performanceMode = valuePerformanceMode.getValue() != null && valuePerformanceMode.getValue();
        // The title names the action that a tap would perform, so it reads "disable" while
        // performance mode is on; the mode observer invalidates the menu to refresh it.
        String newTitle = getResources().getString(performanceMode ? R.string.disable_performance_mode : R.string.enable_performance_mode);
        menu.findItem(R.id.action_performance_mode).setTitle(newTitle);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.action_bookmarks) {
            openBookmarks();
            return true;
        } else if (id == R.id.action_goto) {
            openJumpToPageDialog(requireContext());
            return true;
        } else if (id == R.id.action_find) {
            openSearchDialog();
            return true;
        } else if (id == R.id.action_share_page) {
            try {
                LiveData<Integer> liveCurrentPage = viewModel.getPdfCurrentPage();
                if (liveCurrentPage.getValue() != null) {
                    // Converted to one-based before sharing, so index 0 is shared as page 1.
                    int currentPage = liveCurrentPage.getValue() + 1;
                    SharingIntents.openPdfPageSharingViaEmail(requireContext(), catalog, currentPage);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
            return true;
        } else if (id == R.id.action_share) {
            try {
                SharingIntents.openPdfSharingViaEmail(requireContext(), catalog.getUri(), catalog.getTitle());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (id == R.id.action_print) {
            try {
                // Only requests printing; the file arrives later through getPrintPdfEvent, which
                // calls SharingIntents.printDocument.
                viewModel.onPrintRequested();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (id == R.id.action_pdfprices) {
            try {
                // If priceDrawInfo has not been delivered yet, reading its position throws and
                // this catch just prints the trace.
                openPriceSettingsDialog();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else if (id == R.id.action_performance_mode) {
            // Nothing happens while the mode has no value; otherwise the inverse is sent and the
            // mode observer reloads the catalog.
            LiveData<Boolean> valuePerformanceMode = viewModel.getUsePerformanceMode();
            if (valuePerformanceMode.getValue() != null) {
                boolean performanceMode = valuePerformanceMode.getValue();
                viewModel.onPerformanceModeChanged(!performanceMode);
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Latest price style from the view model; decoratePageLinks and openPriceSettingsDialog read
     * its position, colour and margin without a null check.
     */
    private PdfPriceDrawInfo priceDrawInfo;


    /**
     * Used both for a newly chosen catalog and to reload the same one after a performance mode
     * change; caches are cleared because links and draw info belong to the previous pages.
     */
    public void presentCatalog(Catalog catalog, int page) {
        this.catalog = catalog;
        this.newRequestedPage = page;

        pdfDrawInfoCache.clearCache();
        pagesLinksCache = new HashMap<>();

        boolean isViewCreated = getView() != null;
        // Without a view only the fields are set, and onCreateView issues the page request and
        // download later.
        if (isViewCreated) {
            viewModel.onPageRequested(page);
            openPdfDownloaderFragment(this.catalog, this.downloaderListener);
        }
    }

    public void jumpToPage(int page) {
        viewModel.onPageRequested(page);
    }

    private void setupListeners() {

        // Both outcomes present the catalog at the requested page, falling back to index 0, after
        // a 500 ms delay on the main thread.
        this.downloaderListener = new PdfDownloaderListener() {

            @Override
            public void onDownloadCompleted() {
                LiveData<Integer> requestedPageLiveData = viewModel.getPdfRequestedPage();
                int requestedPage = requestedPageLiveData.getValue() != null
                                  ? requestedPageLiveData.getValue()
                                  : 0;
                new Handler().postDelayed(() -> viewModel.presentPdf(catalog, requestedPage), 500);
            }

            @Override
            public void onError() {
                LiveData<Integer> requestedPageLiveData = viewModel.getPdfRequestedPage();
                int requestedPage = requestedPageLiveData.getValue() != null
                                  ? requestedPageLiveData.getValue()
                                  : 0;
                new Handler().postDelayed(() -> viewModel.presentPdf(catalog, requestedPage), 500);
            }
        };

        downloadButton.setOnClickListener(v ->
                                                  openPdfDownloaderFragment(catalog, downloaderListener));

        // The three attachment buttons act only when both a catalog and a current page are known.
        pdfAttachmentView.setOnClickListener(v -> {
            Integer page = viewModel.getPdfCurrentPage().getValue();
            if (viewModel.getCatalog().getValue() != null && page != null) {
                openPdfAttachmentSelector(getContext(), viewModel.getCatalog().getValue(), page);
            }
        });

        galleryAttachmentView.setOnClickListener(v -> {
            Integer page = viewModel.getPdfCurrentPage().getValue();
            if (viewModel.getCatalog().getValue() != null && page != null) {
                openGalleryAttachmentSelector(getContext(), viewModel.getCatalog().getValue(), page);
            }
        });

        videoAttachmentView.setOnClickListener(v -> {
            Integer page = viewModel.getPdfCurrentPage().getValue();
            if (viewModel.getCatalog().getValue() != null && page != null) {
                openVideoAttachmentSelector(getContext(), viewModel.getCatalog().getValue(), page);
            }
        });

        refreshListeDataReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (pdfView != null) {
                    // Jumping to the page already shown makes the viewer draw it again, so
                    // decorations reflect refreshed list data.
                    pdfView.jumpTo(pdfView.getCurrentPage(), true);
                }
            }
        };
        LocalBroadcastManager.getInstance(requireContext())
                .registerReceiver(refreshListeDataReceiver, new IntentFilter("refresh-catalogs-list"));
    }

    private void setupViewModelBindings() {

        // Draws at the requested page so a freshly loaded document opens where the user asked, not
        // at page 0.
        viewModel.getCatalog().observe(getViewLifecycleOwner(), catalog -> drawCatalog(catalog, viewModel.getPdfRequestedPage().getValueOrDefault()));

        viewModel.getPdfRequestedPage().observe(getViewLifecycleOwner(), page -> {

            pdfView.jumpTo(page, false);

            LiveData<Boolean> valuePerformanceMode = viewModel.getUsePerformanceMode();
            boolean performanceMode = valuePerformanceMode.getValue() != null && valuePerformanceMode.getValue();
            if (performanceMode) {
                // In performance mode an explicit snap aligns the page after the jump.
                pdfView.performPageSnap();
            }

        });

        viewModel.getPdfCurrentPage().observe(getViewLifecycleOwner(), page -> {

            catalog.hasPDF(page);

            LiveData<Boolean> valuePerformanceMode = viewModel.getUsePerformanceMode();
            boolean performanceMode = valuePerformanceMode.getValue() != null && valuePerformanceMode.getValue();
            // In performance mode decoration waits until the page stays current for 5 s; removing
            // the pending runnable first means fast swiping only decorates the last page reached.
            if (performanceMode) {
                if (decoratedPage != page) {
                    decoratePageDalayerHandler.removeCallbacks(decorateCurrentPageRunnable);
                    decoratePageDalayerHandler.postDelayed(decorateCurrentPageRunnable, 5000);
                }
            } else {
                // Outside performance mode the thumbnail strip follows the main page; a thumbnail
                // view in a bad state only logs a warning.
                try {
                    resetThumbnailZoom();
                    scrollThumbnail(page);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                    Log.w(TAG, "resetThumbnailZoom: INVALID THUMBNAIL VIEW" + e);
                }
            }
        });

        viewModel.getHasPdfAttachment().observe(getViewLifecycleOwner(), hasPdfAttachment ->
                pdfAttachmentView.setVisibility(hasPdfAttachment ? PDFViewDrawable.VISIBLE : PDFViewDrawable.INVISIBLE));

        viewModel.getHasGalleryAttachment().observe(getViewLifecycleOwner(), hasGalleryAttachment ->
                galleryAttachmentView.setVisibility(hasGalleryAttachment ? PDFViewDrawable.VISIBLE : PDFViewDrawable.INVISIBLE));

        viewModel.getHasVideoAttachment().observe(getViewLifecycleOwner(), hasVideoAttachment ->
                videoAttachmentView.setVisibility(hasVideoAttachment ? PDFViewDrawable.VISIBLE : PDFViewDrawable.INVISIBLE));

        // Showing or hiding the thumbnail strip also shows or hides the action bar, giving a
        // full-screen reading mode.
        viewModel.isThumbnailVisibile().observe(getViewLifecycleOwner(), isVisible -> {
            setThumbnailVisibility(isVisible);
            setActionBarVisibility(isVisible);
        });

        viewModel.isPdfLoading().observe(getViewLifecycleOwner(), isLoading ->
                progressView.setVisibility(isLoading ? PDFViewDrawable.VISIBLE : PDFViewDrawable.GONE));

        // One-shot events are observed with the fragment as owner, unlike the view-state bindings
        // above.
        viewModel.getOpenProductsViewEvent().observe(this, this::openProductInContentPanel);
        viewModel.getOpenProductsDialogEvent().observe(this, this::openProductInDialog);

        viewModel.getInvalidProductEvent().observe(this, ignored ->
                Toast.makeText(getContext(), requireContext().getString(R.string.invalid_pdf_link), Toast.LENGTH_LONG).show());
        viewModel.getOpenCustomersViewEvent().observe(this, ignored -> openCustomersView());

        viewModel.getCanRequestThePdfAgain().observe(getViewLifecycleOwner(), isVisible ->
                downloadButton.setVisibility(isVisible ? PDFViewDrawable.VISIBLE : PDFViewDrawable.GONE));

        viewModel.areLinksEnabled().observe(getViewLifecycleOwner(), showLinks -> this.showLinks = showLinks);
        viewModel.arePricesEnabled().observe(getViewLifecycleOwner(), showPrices -> this.showPrices = showPrices);

        viewModel.getPrintPdfEvent().observe(this, file ->
                SharingIntents.printDocument(requireContext(), file, getString(R.string.app_name) + " Document"));

        // Re-jumping to the shown page redraws it with the new price style.
        viewModel.getPdfPriceDrawInfo().observe(getViewLifecycleOwner(), drawInfo -> {
            priceDrawInfo = drawInfo;
            if (pdfView != null)
                pdfView.jumpTo(pdfView.getCurrentPage(), false);
        });

        // Mode-dependent settings are read when the PDF is loaded, so a change reloads the catalog
        // at the current page and rebuilds the menu for the new title.
        viewModel.getUsePerformanceMode().observe(getViewLifecycleOwner(), performanceMode -> {
            if (viewModel.getCatalog().getValue() != null) {
                LiveData<Integer> liveCurrentPage = viewModel.getPdfCurrentPage();
                int currentPage = liveCurrentPage.getValue() != null
                                ? liveCurrentPage.getValue()
                                : 0;
                presentCatalog(viewModel.getCatalog().getValue(), currentPage);
            }
            Activity activity = getActivity();
            if (activity != null) {
                activity.invalidateOptionsMenu();
            }
        });
    }


    private void openPdfDownloaderFragment(Catalog catalog, PdfDownloaderListener downloaderListener) {

        // With no fragment manager, for example when detached, no download is started.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager == null) {
            return;
        }
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Any earlier downloader dialog under the same tag is removed first, so only one download
        // dialog shows at a time.
        Fragment previousFrag = getFragmentManager().findFragmentByTag("pdf_downloader");
        if (previousFrag != null) {
            fragmentTransaction.remove(previousFrag);
        }
        fragmentTransaction.addToBackStack(null);

        PdfDownloaderFragment pdfDownloaderFragment = new PdfDownloaderFragment();
        // Not cancelable, so the user cannot dismiss it before the listener fires.
        pdfDownloaderFragment.setCancelable(false);
        pdfDownloaderFragment.show(fragmentTransaction, "pdf_downloader");
        // The download starts after the dialog is shown and reports back through the listener made
        // in setupListeners.
        pdfDownloaderFragment.download(catalog.getDownloadInfo(), downloaderListener, true);
    }

    private void openProductInContentPanel(String code) {
        Intent intent = new Intent(getContext(), ContentPanelActivity.class);
        intent.putExtra("codice", code);
        intent.putExtra("fromPDF", true);
        startActivity(intent);
    }

    private void openProductInDialog(String code) {
        new PriceListDialog(getContext(), code);
    }

    private void openCustomersView() {
        Toast.makeText(getContext(), requireContext().getString(R.string.seleziona_cliente), Toast.LENGTH_LONG).show();
        // Besides the toast, switches the CenterView host to its customers tab so a customer can
        // be chosen.
        CenterView.getInstance().onOrdersTabButtonPressed(R.id.action_open_customers);
    }

    private void openJumpToPageDialog(Context context) {

        Resources resources = context.getResources();
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(resources.getString(R.string.goToPage));
        builder.setMessage(resources.getString(R.string.insert_number_page));
        int titleColor = DynamicsThemes.colorForView(DynamicsThemes.View.Main);

        final EditText input = new EditText(context);
        // Numeric input keeps out letters, but very long digit strings can still fail parsing and
        // are caught below.
        input.setInputType(InputType.TYPE_CLASS_NUMBER);
        input.getBackground().setColorFilter(titleColor, PorterDuff.Mode.SRC_ATOP);

        builder.setView(input);

        builder.setPositiveButton(resources.getString(R.string.go), (dialog, which) -> {
            // Empty input sends no request; otherwise the user's one-based number is shifted down,
            // so typing 12 requests index 11.
            if (!input.getText().toString().equals("")) {
                try {
                    viewModel.onPageRequested(Integer.parseInt(input.getText().toString()) - 1);
                } catch (NumberFormatException e) {
                    Log.w(TAG, "openJumpToPageDialog: invalid page number " + e);
                }
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(resources.getString(R.string.cancel), (dialog, which) -> dialog.dismiss());

        AlertDialog alert = builder.show();
        // The divider and title are found by framework identifier and recolored only when present
        // in this dialog's layout.
        View view = alert.findViewById(alert.getContext().getResources()
                .getIdentifier("android:id/titleDivider", null, null));
        if (view != null) {
            view.setBackgroundColor(titleColor);
        }
        TextView alertTitle = alert.findViewById(alert.getContext().getResources()
                .getIdentifier("android:id/alertTitle", null, null));
        if (alertTitle != null) {
            alertTitle.setTextColor(titleColor);
        }
        // The margins are set after show because only then is the input attached to a parent; the
        // cast assumes that parent is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) input.getLayoutParams();
        layoutParams.setMargins(Procedure.DPtoPX(context, 20), Procedure.DPtoPX(context, 10),
                Procedure.DPtoPX(context, 30), Procedure.DPtoPX(context, 10));
        input.setLayoutParams(layoutParams);
    }

    private void openSearchDialog() {

        Intent intent = new Intent(getActivity(), RicercaCatalogoActivity.class);
        intent.putExtra("catalog", catalog);
        // Started from the activity with request code 198, so the search result goes to the
        // activity, not this fragment.
        requireActivity().startActivityForResult(intent, 198);
    }

    /**
     * The cast relies on the menu being enabled only for CenterView hosts; with no current page it
     * opens at index 0.
     */
    private void openBookmarks() {
        ((CenterView) requireActivity()).openBookmarks(catalog,
                viewModel.getPdfCurrentPage().getValue() != null ? viewModel.getPdfCurrentPage().getValue() : 0);
    }

    private void openPdfAttachmentSelector(
            Context context,
            Catalog catalog,
            int currentPage) {

        // Catalog attachment lookups are one-based, hence the shift from the zero-based current
        // page.
        int page = currentPage + 1;

        // 50 per entry, capped at 250: 3 PDFs give 150, while 7 would give 350 and are cut to 250
        // with the list scrolling.
        int height = catalog.countPDF(page) * 50;
        if (height > 250) {
            height = 250;
        }

        PopoverView popoverView = new PopoverView(getContext(), R.layout.popover_pdf_attachment);
        popoverView.setContentSizeForViewInPopover(new Point(Procedure.PXtoDP(400, context), Procedure.PXtoDP(height, context)));
        popoverView.showPopoverFromRectInViewGroup(pdfView, PopoverView.getFrameForView(pdfAttachmentView),
                8, true);

        ListView pdfListView = popoverView.findViewById(R.id.listaPopoverPDF);
        ArrayList<PDF> listaPDF = catalog.getPDF(page);
        pdfListView.setAdapter(new PdfAttachmentAdapter(getContext(), listaPDF));

        // Entries with an empty external link open as a PDF attachment; any other entry opens its
        // link through watchYoutubeVideo.
        pdfListView.setOnItemClickListener((parent, popoverPdfView, position, id) -> {
            Catalog catalogo = catalog.getPDF(currentPage + 1).get(position).getCatalog();
            if (catalogo.getExternalLink().equals("")) {
                openPdfAttachment(catalogo);
            } else {
                watchYoutubeVideo(catalogo.getExternalLink());
            }
            popoverView.dissmissPopover(true);
        });
    }

    private void openGalleryAttachmentSelector(
            Context context,
            Catalog catalog,
            int currentPage) {

        int page = currentPage + 1;

        // Same sizing as the PDF selector: 50 per gallery, at most 250.
        int height = catalog.countGallery(page) * 50;
        if (height > 250) {
            height = 250;
        }

        PopoverView popoverView = new PopoverView(context, R.layout.popover_pdf_attachment);
        popoverView.setContentSizeForViewInPopover(new Point(Procedure.PXtoDP(400, context), Procedure.PXtoDP(height, context)));
        popoverView.showPopoverFromRectInViewGroup(pdfView, PopoverView.getFrameForView(galleryAttachmentView),
                8, true);

        ListView pdfListView = popoverView.findViewById(R.id.listaPopoverPDF);
        ArrayList<Gallery> listaPDF = catalog.getGallery(page);
        pdfListView.setAdapter(new GalleryAttachmentAdapter(context, listaPDF));

        pdfListView.setOnItemClickListener((parent, popoverPdfView, position, id) -> {
            openGalleryAttachment(catalog.getGallery(currentPage + 1).get(position));
            popoverView.dissmissPopover(true);
        });
    }

    private void openVideoAttachmentSelector(
            Context context,
            Catalog catalog,
            int currentPage) {

        int page = currentPage + 1;

        // Rows for a two-column grid, rounding up: 4 videos give 2 rows, 5 give 2 + 1 = 3; 0
        // videos give height 0.
        int numVideo = catalog.countVideo(page);
        int columns = numVideo % 2 == 0
                      ? catalog.countVideo(page) / 2
                      : Math.round(((numVideo / 2) + 1));
        // 200 per row, capped at 600, so 3 rows give 600 and 4 rows are also cut to 600.
        int height = columns * 200;
        if (height > 600) {
            height = 600;
        }

        PopoverView popoverView = new PopoverView(context, R.layout.popover_video_thumb);
        popoverView.setContentSizeForViewInPopover(new Point(Procedure.PXtoDP(400, context), Procedure.PXtoDP(height, context)));
        popoverView.showPopoverFromRectInViewGroup(pdfView, PopoverView.getFrameForView(videoAttachmentView),
                8, true);

        GridView pdfListView = popoverView.findViewById(R.id.gridViewAttachment);
        ArrayList<Video> listaVideo = catalog.getMovies(page);
        pdfListView.setAdapter(new VideoAttachmentAdapter(context, listaVideo));

        pdfListView.setOnItemClickListener((parent, popoverPdfView, position, id) -> {
            openVideoAttachment(listaVideo.get(position).getMovie());
            popoverView.dissmissPopover(true);
        });
    }

    private void openPdfAttachment(Catalog currenteAttachment) {
        Intent intent = new Intent(getActivity(), PdfAttachmentActivity.class);
        intent.putExtra("catalog", currenteAttachment);
        startActivity(intent);
    }

    private void openGalleryAttachment(Gallery galleryDaVisualizzare) {

        Intent intent = new Intent(getActivity(), GalleryActivity.class);
        // The gallery goes to GalleryActivity through a shared static field, not the intent, and
        // viewing starts at position 0.
        SharedData.galleryDaVisualizzare = galleryDaVisualizzare;
        intent.putExtra("currentPosition", 0);
        startActivity(intent);
    }

    private void openVideoAttachment(String currentVideo) {
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("file", currentVideo);
        startActivity(intent);
    }

    private void openPriceSettingsDialog() {
        FragmentTransaction transaction = Objects.requireNonNull(getFragmentManager()).beginTransaction();

        // The dialog starts from the current price position and sends the chosen one to the view
        // model, which publishes a new priceDrawInfo.
        PdfPriceSettingsFragment pdfSettingsDialog = new PdfPriceSettingsFragment(
                priceDrawInfo.position,
                position -> viewModel.onPricePositionChanged(position));
        pdfSettingsDialog.setCancelable(true);
        pdfSettingsDialog.show(transaction, "pdf_price_settings");
    }


    private void drawCatalog(Catalog catalog, int page) {

        // The main viewer and the thumbnail strip load the same local file at the same page.
        File file = catalog.getLocalFile();
        drawPdf(file, page);
        drawThumbnail(file, page);
    }

    private void drawPdf(File file, int page) {

        LiveData<Boolean> valuePerformanceMode = viewModel.getUsePerformanceMode();
        boolean performanceMode = valuePerformanceMode.getValue() != null && valuePerformanceMode.getValue();

        progressView.setVisibility(View.VISIBLE);

        // THUMBNAIL_RATIO is a static library setting, so it affects every PDF view in the
        // process, not only this one.
        Constants.THUMBNAIL_RATIO = performanceMode ? 0.2F :  0.3F;

        DefaultScrollHandle scrollHandle = new DefaultScrollHandle(getContext());
        scrollHandle.setBackgroundColor(Color.WHITE);

        pdfView.useBestQuality(false);
        // Each callback captures performanceMode from this load, so the mode seen by drawing
        // changes only after a reload.
        pdfView
                .fromFile(file)
                .swipeHorizontal(true)
                .pageSnap(true)
                .autoSpacing(performanceMode)
                .spacing(10)
                .pageFling(true)
                .pageFitPolicy(FitPolicy.BOTH)
                .fitEachPage(true)
                .defaultPage(page)
                .enableAntialiasing(false)
                .enableAnnotationRendering(true)
                .onLoad(nbPages -> viewModel.onPdfLoaded())
                .onTap(e -> {
                    // Returning false leaves the tap unhandled, so the viewer's own tap handling
                    // still runs.
                    viewModel.onPdfPageTapped();
                    return false;
                })
                .onLongPress(e -> {
                    int tapp = pdfView.estimateTappedPage(e);
                    // Shows the one-based number of the long-pressed page, so index 4 shows 5.
                    Toast.makeText(getContext(), String.valueOf(tapp + 1), Toast.LENGTH_SHORT).show();
                })
                .onPageChange((pageNumber, pageCount) -> {
                    viewModel.onPdfPageChanged(pageNumber);
                })
                .linkHandler(link -> viewModel.onLinkTapped(link.getLink()))
                .onDrawAll((canvas, pageWidth, pageHeight, displayedPage) -> {
                    // Outside performance mode links are drawn on every page drawn via onDrawAll;
                    // in performance mode only onDraw, the current page, decorates.
                    if (!performanceMode) {
                        decoratePageLinks(canvas, displayedPage);
                    }
                })
                .onDraw((canvas, pageWidth, pageHeight, displayedPage) -> {
                    if (performanceMode) {
                        decoratePageLinks(canvas, displayedPage);
                    }
                })
                .onError(t -> viewModel.onPdfLoadFailed())
                .scrollHandle(scrollHandle)
                .maxOpenedPages(performanceMode ? 5 : 20)
                .load();
    }

    private void drawThumbnail(File file, int page) {

        LiveData<Boolean> valuePerformanceMode = viewModel.getUsePerformanceMode();
        boolean performanceMode = valuePerformanceMode.getValue() != null && valuePerformanceMode.getValue();

        // In performance mode the strip is hidden and no thumbnail document is loaded, which is
        // why the thumbnail helpers check isThumbnailLoading.
        thumbnailContainer.setVisibility(performanceMode ? View.INVISIBLE : View.VISIBLE);
        if (performanceMode) {
            return;
        }

        thumbnailView.useBestQuality(false);
        thumbnailView
                .fromFile(file)
                .swipeHorizontal(true)
                .pageSnap(false)
                .autoSpacing(false)
                .pageFling(false)
                .pageFitPolicy(FitPolicy.BOTH)
                .fitEachPage(true)
                .defaultPage(page)
                .spacing(5)
                .enableDoubletap(false)
                .enableAntialiasing(false)
                .enableAnnotationRendering(false)
                .useThumbnails(false)
                .renderQualityPercentage(0.05F)
                .onLoad(nbPages -> viewModel.onThumbnailLoaded())
                .onTap(e -> {
                    // A tap resets any zoom and only selects a page when no zoom is in progress,
                    // so a tap during zooming does not change pages.
                    thumbnailView.resetZoomWithAnimation();
                    if (!thumbnailView.isZooming()) {
                        viewModel.onPageRequested(thumbnailView.estimateTappedPage(e));
                    }
                    return false;
                })
                .onLongPress(e -> {

                })
                .onDrawAll((canvas, pageWidth, pageHeight, displayedPage) -> {

                    // The page shown in the main viewer gets a 40 px label and other thumbnails 30
                    // px, marking the current page in the strip.
                    boolean isCurrentPage = pdfView.getCurrentPage() == displayedPage;
                    int shadow_color = Color.parseColor("#99000000");
                    if (isCurrentPage) {
                        pdfView.drawPageNumber(canvas, displayedPage, Color.WHITE, shadow_color, 40, false);
                    } else {
                        pdfView.drawPageNumber(canvas, displayedPage, Color.WHITE, shadow_color, 30, false);
                    }

                })
                .load();
    }

    private void decoratePageLinks(Canvas canvas, int pageIndex) {

        // Nothing is fetched or drawn when both overlays are off.
        if (!showLinks && !showPrices) {
            return;
        }

        LiveData<Boolean> valuePerformanceMode = viewModel.getUsePerformanceMode();
        boolean performanceMode = valuePerformanceMode.getValue() != null && valuePerformanceMode.getValue();
        // In performance mode only the page set by decorateCurrentPageRunnable is decorated;
        // others stay plain until their delay elapses.
        if (performanceMode && pageIndex != decoratedPage) {
            return;
        }

        List<PdfDocument.Link> links = getPageLinksWithCache(pageIndex);

        List<String> uris = new ArrayList<>();
        for (PdfDocument.Link link : links) {
            uris.add(link.getUri());
        }

        // Draw info is computed once per page from its link URIs; later changes reach it only
        // after presentCatalog clears the cache.
        if (!pdfDrawInfoCache.isPageCached(pageIndex)) {
            pdfDrawInfoCache.cachePage(pageIndex, viewModel.getLinksUrisDrawInfo(uris));
        }

        // A price position of none suppresses price notes while link overlays can still be drawn.
        boolean disablePricesDrawing = priceDrawInfo.position == PdfPriceDrawInfo.Position.none;

        for (PdfDocument.Link link : links) {

            PdfLinkDrawInfo linkDrawInfo = pdfDrawInfoCache.getLinkInfo(pageIndex, link);
            // Links without draw info still get the default overlay but never a price note.
            boolean canDecorateWithPrice = linkDrawInfo != null;

            if (showLinks) {
                Paint overlayPaint = canDecorateWithPrice
                                   ? linkDrawInfo.getOverlayPaint()
                                   : PdfLinkDrawInfo.getDefaultPaint();
                pdfView.drawLinkOverlay(canvas, link, overlayPaint);
            }

            if (showPrices && !disablePricesDrawing && canDecorateWithPrice) {
                Paint backgroundPaint = new Paint();
                backgroundPaint.setColor(priceDrawInfo.backgroundColor);
                pdfView.drawLinkNote(canvas, link,
                                     linkDrawInfo.getPricePaint(),
                                     backgroundPaint,
                                     linkDrawInfo.getFormattedPrice(),
                                     convertNoteSettingToPdfViewNotePosition(priceDrawInfo.position),
                                     priceDrawInfo.margin);
            }
        }
    }

    /**
     * Links per page index, read from pdfView once and replaced with an empty map by
     * presentCatalog.
     */
    private HashMap<Integer, List<PdfDocument.Link>> pagesLinksCache = new HashMap<>();
    private List<PdfDocument.Link> decoratedPageLinks;

    /**
     * The first call for a page reads the links from pdfView and stores them; later calls return
     * the stored list even if the document changed without presentCatalog.
     */
    private List<PdfDocument.Link> getPageLinksWithCache(int pageIndex) {

        if (!pagesLinksCache.containsKey(pageIndex)) {
            pagesLinksCache.put(pageIndex, pdfView.getLinks(pageIndex));
            Log.i(TAG, "getPageLinksWithCache: loaded and cached links for PAGE n\u00b0 " + pageIndex);
        }
        return pagesLinksCache.get(pageIndex);
    }

    /**
     * -1 means no page decorated yet, so the first settled page always differs and gets scheduled.
     */
    private int decoratedPage = -1;
    private final Handler decoratePageDalayerHandler = new Handler();
    // In performance mode only the settled current page gets decorated, after a delay
    private final Runnable decorateCurrentPageRunnable = () ->
            jumpToPage(decoratedPage = pdfView.getCurrentPage());

    private PDFViewDrawable.NotePosition convertNoteSettingToPdfViewNotePosition(PdfPriceDrawInfo.Position pricePosition) {
        // right and any other value, including none, map to the right side; none never reaches
        // drawing because decoratePageLinks checks it first.
        switch (pricePosition) {
            case top:
                return PDFViewDrawable.NotePosition.top;
            case bottom:
                return PDFViewDrawable.NotePosition.bottom;
            case left:
                return PDFViewDrawable.NotePosition.left;
            case right:
            default:
                return PDFViewDrawable.NotePosition.right;
        }
    }

    private void setActionBarVisibility(Boolean isVisibile) {

        FragmentActivity activity = getActivity();
        // Only AppCompat hosts with a support action bar are affected; other hosts are left
        // unchanged.
        if (activity instanceof AppCompatActivity) {
            ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
            if (actionBar != null) {
                if (isVisibile) {
                    actionBar.show();
                } else {
                    actionBar.hide();
                }
            }
        }
    }

    private void setThumbnailVisibility(boolean isVisibile) {

        // Hiding slides the strip down by its own height: a 120 px strip moves to translationY
        // 120, just off its bottom edge; showing returns it to 0.
        float toValue = isVisibile ? 0 : thumbnailContainer.getHeight();
        ObjectAnimator animationThumbnailContainer = ObjectAnimator.ofFloat(
                thumbnailContainer, "translationY", toValue);
        animationThumbnailContainer.setDuration(100);
        animationThumbnailContainer.start();
    }

    private void resetThumbnailZoom() {
        // A null loading state counts as not ready, so zoom is only reset on a thumbnail document
        // that has finished loading.
        Boolean isThumbnailLoading = viewModel.isThumbnailLoading().getValue();
        if (thumbnailView != null && isThumbnailLoading != null && !isThumbnailLoading) {
            thumbnailView.resetZoomWithAnimation();
        }
    }

    private void scrollThumbnail(int position) {
        Boolean isThumbnailLoading = viewModel.isThumbnailLoading().getValue();
        if (thumbnailView != null && isThumbnailLoading != null && !isThumbnailLoading) {
            // After 800 ms the strip jumps only if the main viewer is still on that page, so fast
            // swiping does not make it chase intermediate pages.
            new Handler().postDelayed(() -> {
                if (position == pdfView.getCurrentPage()) {
                    thumbnailView.jumpTo(position, true);
                }
            }, 800);
        }
    }

    /**
     * Opens any link through ACTION_VIEW; failures such as no app handling the link are printed
     * and the fragment stays as it is.
     */
    public void watchYoutubeVideo(String link) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        try {
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
