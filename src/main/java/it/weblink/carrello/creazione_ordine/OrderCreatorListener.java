/*
 * Callback that reports the outcome of an order attempt: success, failure with a message, or
 * cancellation.
 */
package it.weblink.carrello.creazione_ordine;

public interface OrderCreatorListener {
    void orderCreated();
    void orderFailed(String errorMessage);
    void orderCanceled();
}
