/*
 * Reads the settings once in the constructor into LiveData and exposes them read-only. The two
 * update methods save the preference first and then push the value to observers. The other methods
 * read resource flags, the selected customer or the products repository on each call. The LiveData
 * updates use setValue, so they must be called from the main thread.
 */
package it.weblink.catalogs.pdfviewer;

import android.app.Application;
import android.content.Context;
import android.net.Uri;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.weblink.catalogs.pdfviewer.drawings.PdfPriceDrawInfo;
import it.weblink.clienti.SelectedCustomerInfo;
import it.weblink.firebase.R;
import it.weblink.repositories.products.ProductsDatabaseRepository;
import it.weblink.repositories.products.entities.ProductPdfInfo;
import it.weblink.theme.dinamics.DynamicsThemes;
import it.weblink.utils.Procedure;
import it.weblink.utils.storage.DictionaryStorage;

import java.util.List;

/**
 * Settings and product data of the PDF viewer: links and prices (order taking, customer selected), the price
 * position and the performance mode (kept in the preferences), and the prices of the products the pages link to.
 * A product link has the URI "product://" followed by the product code.
 */
public class PdfRepository {

    private static final String PRODUCT_URI_PREFIX = "product://";
    private static final String PRICE_POSITION_KEY = "pdf_price_position";
    private static final String PERFORMANCE_MODE_KEY = "pdf_performance_mode";

    /**
     * The Application, not an activity, and package-visible rather than private.
     */
    final Context context;
    private final ProductsDatabaseRepository productsRepository;
    private final DictionaryStorage storage;

    private final MutableLiveData<PdfPriceDrawInfo.Position> pricePosition;
    private final MutableLiveData<Boolean> areLinksEnabled;
    private final MutableLiveData<Boolean> arePricesEnabled;
    private final MutableLiveData<Boolean> isPerformanceModeActive;

    public PdfRepository(Application application, ProductsDatabaseRepository productsRepository, DictionaryStorage storage) {
        this.context = application;
        this.productsRepository = productsRepository;
        this.storage = storage;
        boolean appOrdini = context.getResources().getBoolean(R.bool.appOrdini);
        // With nothing stored, the default right is used. A stored text that is not a Position
        // constant name makes valueOf throw IllegalArgumentException.
        pricePosition = new MutableLiveData<>(PdfPriceDrawInfo.Position.valueOf(
                storage.loadString(PRICE_POSITION_KEY, PdfPriceDrawInfo.Position.right.name())));
        // Links depend only on R.bool.appOrdini, while prices also need a customer code.
        // arePricesEnabled has no setter here, so selecting a customer after construction does not
        // change it.
        areLinksEnabled = new MutableLiveData<>(appOrdini);
        arePricesEnabled = new MutableLiveData<>(appOrdini && hasCustomerSelected());
        // Stored as a string: parseBoolean gives true only for "true" in any case, and false for
        // any other text.
        isPerformanceModeActive = new MutableLiveData<>(Boolean.parseBoolean(storage.loadString(PERFORMANCE_MODE_KEY, "false")));
    }

    int getPdfPriceBackgroundColor() {
        return DynamicsThemes.colorForView(DynamicsThemes.View.Toolbar);
    }

    int getPdfPriceMargin() {
        // 4 dp converted to pixels for the current screen density.
        return Procedure.DPtoPX(context, 4);
    }

    LiveData<PdfPriceDrawInfo.Position> getPricePosition() {
        return pricePosition;
    }

    LiveData<Boolean> getAreLinksEnabled() {
        return areLinksEnabled;
    }

    LiveData<Boolean> getArePricesEnabled() {
        return arePricesEnabled;
    }

    LiveData<Boolean> getIsPefrormanceModeActive() {
        return isPerformanceModeActive;
    }

    boolean isProductUri(String uri) {
        return uri != null && uri.startsWith(PRODUCT_URI_PREFIX);
    }

    /**
     * @return the product code of a product link, "" for any other link.
     */
    String extractProductIdFromLinkUri(String uri) {
        return isProductUri(uri) ? Uri.decode(uri.substring(PRODUCT_URI_PREFIX.length())) : "";
    }

    List<ProductPdfInfo> getProductsPdfInfo(List<String> productsIds) {
        return productsRepository.getProductsPdfInfo(productsIds);
    }

    boolean checkUseSemaphoreColors() {
        return context.getResources().getBoolean(R.bool.usePDFSemaphoreColors);
    }

    boolean hasCustomerSelected() {
        // An empty CODE means no customer; a null CODE would throw NullPointerException.
        return !SelectedCustomerInfo.CODE.isEmpty();
    }

    boolean shouldShowProductsInDialog() {
        return context.getResources().getBoolean(R.bool.showPDFProductsInDialog);
    }

    void updatePricePositionPreference(PdfPriceDrawInfo.Position position) {
        // The preference is written before observers are told, so an observer reading storage sees
        // the new value.
        storage.saveString(PRICE_POSITION_KEY, position.name());
        pricePosition.setValue(position);
    }

    void updatePerformanceMode(boolean isActive) {
        storage.saveString(PERFORMANCE_MODE_KEY, String.valueOf(isActive));
        isPerformanceModeActive.setValue(isActive);
    }
}
