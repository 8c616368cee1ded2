package model.templates;

/**
 * A product of an order template (products.OrderModelDetail row) with its description.
 */
public class TemplateProduct {

    public String code;
    public String description;
    public int qty;

    /**
     * qty is stored as given; nothing here rejects zero or negative values.
     */
    public TemplateProduct(String code, String description, int qty) {
        this.code = code;
        this.description = description;
        this.qty = qty;
    }
}
