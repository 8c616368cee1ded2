package it.weblink.repositories.products.entities;

import android.graphics.Color;

/**
 * The availability light of a product (column Semaforo of the products DB: V green, G yellow, R red).
 */
public enum ProductSemaphore {
    green(Color.parseColor("#FF237126")),
    yellow(Color.parseColor("#FFD2AA0A")),
    red(Color.parseColor("#FFFF0002")),
    /**
     * Transparent, so an unknown light draws nothing.
     */
    none(Color.TRANSPARENT);

    public final int color;

    ProductSemaphore(int color) {
        this.color = color;
    }

    /**
     * Case-sensitive: null, empty or any other code gives none.
     */
    public static ProductSemaphore initFromDbString(String value) {
        if ("V".equals(value)) return green;
        if ("G".equals(value)) return yellow;
        if ("R".equals(value)) return red;
        return none;
    }
}
