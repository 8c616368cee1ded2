/*
 * Holds the header fields of one order template, namely order ID, reference, date and cart type,
 * all kept as plain strings.
 */
package model.templates;

/**
 * An order template (products.OrderModelHead row with CartType 'T').
 */
public class Template {

    public String orderId;
    public String riferimento;
    public String data;
    public String cartType;

    public Template(String orderId, String riferimento, String data, String cartType) {
        this.orderId = orderId;
        this.riferimento = riferimento;
        this.data = data;
        this.cartType = cartType;
    }
}
