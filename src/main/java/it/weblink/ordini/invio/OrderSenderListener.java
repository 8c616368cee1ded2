/*
 * Callbacks reporting an order upload's outcome, keyed by order ID.
 */
package it.weblink.ordini.invio;

public interface OrderSenderListener {
    void onOrderSenderSuccess(String idOrder);
    void onOrderSenderFail(String idOrder);
}
