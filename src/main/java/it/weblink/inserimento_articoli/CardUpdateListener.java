package it.weblink.inserimento_articoli;

/**
 * The article panel's view of the open cart: ContentPanelAdapter tells it when a row reached the cart and asks it for
 * the cart total and the total that unlocks gifts (decimal strings, "," allowed).
 */
public interface CardUpdateListener {
    /**
     * Called after rows reached the cart, so the listener can refresh the shown total.
     */
    void cardUpdated();

    String getMinValue();

    String getCurrentCardTotal();
}
