package it.weblink.templates.swipe;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Swipe actions of the template rows: a swipe to the right shows the template's products (onViewClicked), a swipe to
 * the left inserts the template into the cart (onInsertClicked). The row then returns to its place.
 */
public class SwipeControllerTemplate extends ItemTouchHelper.Callback {

    private final SwipeControllerActionsReportTemplate actions;

    public SwipeControllerTemplate(SwipeControllerActionsReportTemplate actions) {
        this.actions = actions;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {
        // No drag directions: rows can be swiped but never reordered.
        return makeMovementFlags(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT);
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Dragging is off, so no move is ever accepted.
        return false;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {
        // Read before notifyItemChanged, which redraws the row in place and undoes the swipe.
        int position = viewHolder.getAdapterPosition();
        ((RecyclerView) viewHolder.itemView.getParent()).getAdapter().notifyItemChanged(position);
        // Any direction other than RIGHT is LEFT, the only other one allowed.
        if (direction == ItemTouchHelper.RIGHT) actions.onViewClicked(position);
        else actions.onInsertClicked(position);
    }
}
