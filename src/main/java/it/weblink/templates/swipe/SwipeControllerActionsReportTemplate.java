package it.weblink.templates.swipe;

/**
 * The actions of a template row: view its products, insert it into the cart.
 */
public interface SwipeControllerActionsReportTemplate {

    /**
     * Called after a swipe to the right, with the row's adapter position.
     */
    void onViewClicked(int position);

    /**
     * Called after a swipe to the left.
     */
    void onInsertClicked(int position);
}
