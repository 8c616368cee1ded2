package it.weblink.repositories.products.entities;

/**
 * Price and availability light of a product linked from a catalog page.
 */
public class ProductPdfInfo {
    public String code;
    public float price;
    /**
     * The default strategy fills it through initFromDbString, which never returns null.
     */
    public ProductSemaphore semaphore;
}
