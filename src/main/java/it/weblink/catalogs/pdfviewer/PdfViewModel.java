/*
 * Holds the observable state of a PDF catalog viewer: the catalog and page to show, loading and
 * retry flags, attachment flags for the current page, thumbnail visibility, price overlay settings
 * and event channels for navigation and printing. The view calls presentPdf first, and the catalog
 * is set only when its local file exists. The later callbacks (onPdfPageChanged, onPdfLoadFailed,
 * onPrintRequested) read that catalog and rely on it being set. Link, price, performance and
 * price-position settings come from PdfRepository LiveData, and user changes to them are written
 * back through the repository. getLinksUrisDrawInfo pairs link URIs with product info for drawing
 * overlays.
 */
package it.weblink.catalogs.pdfviewer;

import android.graphics.Color;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.shockwave.pdfium.PdfDocument;

import it.weblink.catalogs.models.Catalog;
import it.weblink.catalogs.pdfviewer.drawings.PdfLinkDrawInfo;
import it.weblink.catalogs.pdfviewer.drawings.PdfPriceDrawInfo;
import it.weblink.firebase.R;
import it.weblink.repositories.products.entities.ProductPdfInfo;
import it.weblink.utils.architecture.MutableLiveDataWithDefault;
import it.weblink.utils.architecture.SingleLiveEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfViewModel extends ViewModel {

    private final MutableLiveData<Catalog> catalog = new MutableLiveData<>();

    /**
     * Page to jump to, starting at 0 until presentPdf or onPageRequested sets it.
     */
    private final MutableLiveDataWithDefault<Integer> pdfRequestedPage = new MutableLiveDataWithDefault<>(0);
    /**
     * Has no default, so it stays null until the first onPdfPageChanged.
     */
    private final MutableLiveData<Integer> pdfCurrentPage = new MutableLiveData<>();

    private final MutableLiveDataWithDefault<Boolean> hasPdfAttachment = new MutableLiveDataWithDefault<>(false);
    private final MutableLiveDataWithDefault<Boolean> hasGalleryAttachment = new MutableLiveDataWithDefault<>(false);
    private final MutableLiveDataWithDefault<Boolean> hasVideoAttachment = new MutableLiveDataWithDefault<>(false);

    /**
     * Starts visible, and each call to onPdfPageTapped flips it.
     */
    private final MutableLiveDataWithDefault<Boolean> isThumbnailVisible = new MutableLiveDataWithDefault<>(true);
    private final MutableLiveDataWithDefault<Boolean> isPdfLoading = new MutableLiveDataWithDefault<>(false);
    private final MutableLiveDataWithDefault<Boolean> isThumbnailLoading = new MutableLiveDataWithDefault<>(false);

    /**
     * True after presentPdf finds no local file, or after a failed load deletes it.
     */
    private final MutableLiveDataWithDefault<Boolean> canRequestThePdfAgain = new MutableLiveDataWithDefault<>(false);

    /**
     * Transformations.map returns a MediatorLiveData that only pulls from its source while it has
     * an active observer, so until the view observes these three, getValue() returns null.
     */
    private final LiveData<Boolean> areLinksEnabled;
    private final LiveData<Boolean> arePricesEnabled;
    private final LiveData<Boolean> usePerformanceMode;
    /**
     * Holds a single PdfPriceDrawInfo whose position is changed in place by the source added in
     * the constructor.
     */
    private final MediatorLiveData<PdfPriceDrawInfo> pdfPriceDrawInfo = new MediatorLiveData<PdfPriceDrawInfo>();

    /**
     * Event channels the view observes to open the customer or product screens, report a bad
     * product code, or print the local file.
     */
    private final SingleLiveEvent openCustomersViewEvent = new SingleLiveEvent();
    private final SingleLiveEvent<String> invalidProductEvent = new SingleLiveEvent();
    private final SingleLiveEvent<String> openProductsViewEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> openProductsDialogEvent = new SingleLiveEvent<>();
    private final SingleLiveEvent<File> printPdfEvent = new SingleLiveEvent<>();

    /**
     * onLinkTapped also reads this repository's context field.
     */
    public PdfRepository repository;


    public PdfViewModel(PdfRepository pdfRepository) {
        this.repository = pdfRepository;
        canRequestThePdfAgain.setValue(false);
        // Colors and margin are read once here, with the text color fixed to white. The position
        // is the current value at construction, and later changes arrive through the source added
        // below.
        int priceBackgroundColor = repository.getPdfPriceBackgroundColor();
        int priceTextColor = Color.WHITE;
        int priceMargin = repository.getPdfPriceMargin();
        PdfPriceDrawInfo.Position priceInitialPosition = repository.getPricePosition().getValue();
        pdfPriceDrawInfo.setValue(new PdfPriceDrawInfo(priceBackgroundColor, priceTextColor, priceMargin, priceInitialPosition));
        areLinksEnabled = Transformations.map(repository.getAreLinksEnabled(), input -> input);
        arePricesEnabled = Transformations.map(repository.getArePricesEnabled(), input -> input);
        usePerformanceMode = Transformations.map(repository.getIsPefrormanceModeActive(), input -> input);
        // The same info object is mutated and set again so observers are notified. When the value
        // is null there is nothing to update and the position is dropped.
        pdfPriceDrawInfo.addSource(repository.getPricePosition(), (PdfPriceDrawInfo.Position position) -> {
            PdfPriceDrawInfo info = pdfPriceDrawInfo.getValue();
            if (info != null) {
                info.position = position;
                pdfPriceDrawInfo.setValue(info);
            }
        });
    }

    /**
     * If the file is missing, the retry flag becomes true, both loading flags become false, and
     * the catalog and page keep their previous values. If the file exists, both loading flags stay
     * true until onPdfLoaded, onThumbnailLoaded or onPdfLoadFailed clears them.
     */
    void presentPdf(Catalog catalog, int page) {
        boolean doesCatalogExist = catalog.getLocalFile().exists();
        canRequestThePdfAgain.setValue(!doesCatalogExist);                      // If the local file doesn't exist, the PDF can be requested again.
        isPdfLoading.setValue(doesCatalogExist);
        isThumbnailLoading.setValue(doesCatalogExist);
        if (doesCatalogExist) {
            this.catalog.setValue(catalog);
            this.pdfRequestedPage.setValue(page);
        }
    }

    public MutableLiveData<Catalog> getCatalog() {
        return catalog;
    }

    MutableLiveDataWithDefault<Integer> getPdfRequestedPage() {
        return pdfRequestedPage;
    }

    MutableLiveData<Integer> getPdfCurrentPage() {
        return pdfCurrentPage;
    }

    MutableLiveData<Boolean> getHasPdfAttachment() {
        return hasPdfAttachment;
    }

    MutableLiveData<Boolean> getHasGalleryAttachment() {
        return hasGalleryAttachment;
    }

    MutableLiveData<Boolean> getHasVideoAttachment() {
        return hasVideoAttachment;
    }

    MutableLiveDataWithDefault<Boolean> isThumbnailVisibile() {
        return isThumbnailVisible;
    }

    MutableLiveDataWithDefault<Boolean> isPdfLoading() {
        return isPdfLoading;
    }

    MutableLiveDataWithDefault<Boolean> isThumbnailLoading() {
        return isThumbnailLoading;
    }

    MutableLiveDataWithDefault<Boolean> getCanRequestThePdfAgain() {
        return canRequestThePdfAgain;
    }

    LiveData<Boolean> getUsePerformanceMode() {
        return usePerformanceMode;
    }

    LiveData<Boolean> areLinksEnabled() {
        return areLinksEnabled;
    }

    LiveData<Boolean> arePricesEnabled() {
        return arePricesEnabled;
    }

    MediatorLiveData<PdfPriceDrawInfo> getPdfPriceDrawInfo() {
        return pdfPriceDrawInfo;
    }

    SingleLiveEvent<String> getOpenCustomersViewEvent() {
        return openCustomersViewEvent;
    }

    SingleLiveEvent<String> getInvalidProductEvent() {
        return invalidProductEvent;
    }

    SingleLiveEvent<String> getOpenProductsViewEvent() {
        return openProductsViewEvent;
    }

    SingleLiveEvent<String> getOpenProductsDialogEvent() {
        return openProductsDialogEvent;
    }

    SingleLiveEvent<File> getPrintPdfEvent() {
        return printPdfEvent;
    }

    /**
     * Requires a catalog set by presentPdf, because catalog.getValue() is dereferenced. Deleting
     * the file means the next presentPdf for that catalog sees it missing and enables a new
     * request.
     */
    void onPdfLoadFailed() {
        File catalogFile = catalog.getValue().getLocalFile();
        if (catalogFile != null && catalogFile.exists()) {
            if (catalogFile.delete()) {                // If the PDF cannot be loaded, delete it.
                Log.i("", "A corrupted file has been deleted.");
            }
        }
        // Clears both loading flags, so no spinner is left running after a failure.
        canRequestThePdfAgain.setValue(true);
        isPdfLoading.setValue(false);
        isThumbnailLoading.setValue(false);
    }

    void onPdfPageChanged(int pageNumber) {
        // pageNumber is a zero-based index, so index 4 checks the attachments of catalog page 5.
        pdfCurrentPage.setValue(pageNumber);
        // The Catalog always uses the page number, not the index!
        hasPdfAttachment.setValue(catalog.getValue().hasPDF(pageNumber + 1));
        hasGalleryAttachment.setValue(catalog.getValue().hasGallery(pageNumber + 1));
        hasVideoAttachment.setValue(catalog.getValue().hasVideo(pageNumber + 1));
    }

    void onPdfPageTapped() {
        // Inverts the current visibility on each tap, starting from visible.
        boolean shouldDisplayThumbnail = !isThumbnailVisibile().getValueOrDefault();
        isThumbnailVisible.setValue(shouldDisplayThumbnail);
    }

    /**
     * Only stores the page, and observers of pdfRequestedPage perform the jump.
     */
    void onPageRequested(int pageNumber) {
        pdfRequestedPage.setValue(pageNumber);
    }

    /**
     * The throws clause declares the NullPointerException that occurs when no catalog has been
     * set.
     */
    void onPrintRequested() throws NullPointerException {
        printPdfEvent.setValue(catalog.getValue().getLocalFile());
    }

    void onLinkTapped(PdfDocument.Link link) {
        String uri = link.getUri();
        // A null value, which occurs while nothing observes the mapped LiveData, is treated like
        // disabled links, and the tap is ignored.
        if (areLinksEnabled.getValue() == null || areLinksEnabled.getValue() == false) return;

        String productCode = repository.extractProductIdFromLinkUri(uri);
        // A boolean resource selects the mode. When it is false, the tap only updates
        // pdfCurrentPage and the attachment flags for the link's destination index, and leaves
        // pdfRequestedPage unchanged.
        if (!repository.context.getResources().getBoolean(R.bool.appOrdini)) {
            onPdfPageChanged(link.getDestPageIdx());
        } else {
            // The customer check runs before the code check, so with no customer selected even an
            // empty code opens the customer view.
            if (!repository.hasCustomerSelected()) {
                openCustomersViewEvent.call();
                return;
            } else if (productCode == null || productCode.isEmpty()) {
                // The event carries the null or empty code as it was extracted.
                invalidProductEvent.setValue(productCode);
                return;
            }

            // The repository decides whether a valid code opens as a dialog or as a full view.
            if (repository.shouldShowProductsInDialog()) {
                openProductsDialogEvent.setValue(productCode);
            } else {
                openProductsViewEvent.setValue(productCode);
            }
        }
    }

    void onPdfLoaded() {
        isPdfLoading.setValue(false);
        // Setting the requested page to its own value re-emits it, so observers can jump to the
        // requested page now that the document is loaded.
        pdfRequestedPage.setValue(pdfRequestedPage.getValue());
        // TODO: Should add the new value to the pdfCurrentPage?
    }

    void onThumbnailLoaded() {
        isThumbnailLoading.setValue(false);
    }


    void onPricePositionChanged(PdfPriceDrawInfo.Position position) {
        // Does not touch pdfPriceDrawInfo directly, which changes only when
        // repository.getPricePosition() emits.
        repository.updatePricePositionPreference(position);
    }

    void onPerformanceModeChanged(boolean isActive) {
        repository.updatePerformanceMode(isActive);
    }


    /**
     * First collects ids only from URIs that pass isProductUri, then fetches their info in one
     * call. Output follows input order, and URIs with no matching product are left out.
     */
    List<PdfLinkDrawInfo> getLinksUrisDrawInfo(List<String> urisToRealates) {
        // Get the products from the uris.
        List<String> productToRequest = new ArrayList<>();
        for (String uri : urisToRealates) {
            boolean isProductUri = repository.isProductUri(uri);
            if (isProductUri) {
                productToRequest.add(repository.extractProductIdFromLinkUri(uri));
            }
        }
        // Map the products to their information (note: the list might be empty).
        List<ProductPdfInfo> productsInfo = repository.getProductsPdfInfo(productToRequest);

        List<PdfLinkDrawInfo> result = new ArrayList<>();
        // Read once and applied to every link in the result.
        boolean useSemaphores = repository.checkUseSemaphoreColors();

        // Link every product info to its uri.
        for (String uri : urisToRealates) {
            // Runs for every URI, including ones that failed isProductUri in the first pass.
            String productId = repository.extractProductIdFromLinkUri(uri);
            ProductPdfInfo foundProduct = null;
            // Find a matching product code in the products.
            for (ProductPdfInfo pInfo : productsInfo) {
                if (pInfo.code.equals(productId)) {
                    foundProduct = pInfo;
                    break;
                }
            }
            // Falls back to the first code in productsInfo that contains the id. For example, id
            // "A12" with only "A123" available fails the exact match and then matches "A123".
            if (foundProduct == null) {
                // If there is no perfect matching, we search for a partial one.
                for (ProductPdfInfo pInfo : productsInfo) {
                    if (pInfo.code.contains(productId)) {
                        foundProduct = pInfo;
                        break;
                    }
                }
            }
            if (foundProduct != null) {
                PdfLinkDrawInfo pdfLinkDrawInfo = new PdfLinkDrawInfo(uri, foundProduct, useSemaphores);
                result.add(pdfLinkDrawInfo);
            }
        }

        return result;
    }
}
