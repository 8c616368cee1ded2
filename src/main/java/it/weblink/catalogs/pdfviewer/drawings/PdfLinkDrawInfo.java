/*
 * Builds the paints and text used to draw one product link on a PDF page. The overlay is
 * translucent and coloured by the product's semaphore when semaphores are enabled. Price text uses
 * a white bold paint, and the price string is formatted from the product.
 */
package it.weblink.catalogs.pdfviewer.drawings;

import android.graphics.Color;
import android.graphics.Paint;

import it.weblink.repositories.products.entities.ProductPdfInfo;
import it.weblink.repositories.products.entities.ProductSemaphore;
import it.weblink.utils.Procedure;

/**
 * The product behind a link of a PDF page: the overlay paint (its availability light) and its price label.
 */
public class PdfLinkDrawInfo {

    /**
     * Alpha out of 255 shared by every overlay, about 31 percent opaque.
     */
    private static final int OVERLAY_ALPHA = 80;

    /**
     * Package-private so PdfDrawInfoCache can match links against it.
     */
    final String uri;
    private final ProductPdfInfo product;
    private final boolean useSemaphores;

    public PdfLinkDrawInfo(String uri, ProductPdfInfo product, boolean useSemaphores) {
        this.uri = uri;
        this.product = product;
        this.useSemaphores = useSemaphores;
    }

    public static Paint getDefaultPaint() {
        Paint paint = new Paint();
        paint.setColor(Color.argb(OVERLAY_ALPHA, 0, 120, 255));
        return paint;
    }

    public Paint getOverlayPaint() {
        // Semaphores off, a missing semaphore or the none value all fall back to the default blue
        // overlay.
        if (!useSemaphores || product.semaphore == null || product.semaphore == ProductSemaphore.none) {
            return getDefaultPaint();
        }
        Paint paint = new Paint();
        paint.setColor(product.semaphore.color);
        // setAlpha after setColor overrides the colour's own alpha, so every semaphore overlay has
        // the same translucency.
        paint.setAlpha(OVERLAY_ALPHA);
        return paint;
    }

    public Paint getPricePaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        // Paint text size is in raw pixels, not scaled for screen density.
        paint.setTextSize(30);
        paint.setFakeBoldText(true);
        return paint;
    }

    public String getFormattedPrice() {
        return Procedure.formatNumberDecimalAndThousand(product.price, true) + " €";
    }
}
