/*
 * A floating action button that opens and closes a set of child buttons each time it is tapped,
 * showing or hiding the children and switching between two icons. Tapping a child closes the menu,
 * records that child as the last selection and passes it to the listener. The open flag and the
 * last selection live in fields, and every method that changes them calls updateStatus, which
 * redraws children and icon from that state.
 */
package it.weblink.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import java.util.ArrayList;
import java.util.List;

public class CollapsibleFloatingActionButton
        extends ExtendedFloatingActionButton {

    private Boolean isOpen = false;
    private final Boolean shouldCloseOnChildrenSelection = true;
    /**
     * Starts from the close-on-selection flag, which is final and true, so the last selected child
     * is disabled by default until shouldDisableLastSelectedChildren changes it.
     */
    private Boolean shouldDisableLastSelectedChildren = shouldCloseOnChildrenSelection;
    private Drawable closeImage;
    private Drawable openImage;
    private List<ExtendedFloatingActionButton> childrens = new ArrayList<>();
    private ExtendedFloatingActionButton lastSelectedChildren;

    public CollapsibleFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (isOpen) {
                close();
            } else {
                open();
            }
        });
    }

    /**
     * The given list is kept as is, and every child in it gets a new click listener.
     */
    public void setChildrens(List<ExtendedFloatingActionButton> childrens) {
        this.childrens = childrens;
        for (ExtendedFloatingActionButton children : childrens) {
            children.setOnClickListener(v -> {
                // close() runs before lastSelectedChildren is set, so the redraw inside close
                // still sees the previous selection.
                if (shouldCloseOnChildrenSelection) close();
                lastSelectedChildren = findChildrenForView(v);
                if (listener != null) {
                    listener.childrenSelected(lastSelectedChildren);
                }
            });
        }
        // Applies the current open state at once, so children passed while the menu is closed are
        // hidden right away.
        updateStatus();
    }

    private OnChildrenSelectedListener listener;

    public void setOnChildrenSelectedListener(OnChildrenSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * The icons appear only at the next updateStatus, and only when both are non-null.
     */
    public void setStatusIcons(Drawable closeImage, Drawable openImage) {
        this.closeImage = closeImage;
        this.openImage = openImage;
    }

    public void shouldDisableLastSelectedChildren(Boolean shouldDisableLastSelectedChildren) {
        this.shouldDisableLastSelectedChildren = shouldDisableLastSelectedChildren;
    }

    /**
     * Redraws straight away so the newly marked child is enabled or disabled to match.
     */
    public void setLastSelectedChildren(ExtendedFloatingActionButton children) {
        this.lastSelectedChildren = children;
        updateStatus();
    }

    public void open() {
        isOpen = true;
        updateStatus();
    }

    public void close() {
        isOpen = false;
        updateStatus();
    }

    private void updateStatus() {
        for (ExtendedFloatingActionButton children : childrens) {
            // A child is disabled only when the flag is on and it equals the last selection. For
            // example, with the flag true and B last selected, B is disabled and every other child
            // is enabled; with no selection (null), every child is enabled.
            children.setEnabled(!shouldDisableLastSelectedChildren || !children.equals(lastSelectedChildren));
            if (isOpen) {
                children.show();
            } else {
                children.hide();
            }
        }
        // If either icon is missing, the current icon is left as it is.
        if (openImage != null && closeImage != null) {
            setIcon(isOpen ? openImage : closeImage);
        }
    }

    /**
     * Matches the clicked view against the list with equals, and returns null when no child in the
     * list matches.
     */
    private ExtendedFloatingActionButton findChildrenForView(View childrenView) {
        for (ExtendedFloatingActionButton children : childrens) {
            if (children.equals(childrenView)) {
                return children;
            }
        }
        return null;
    }

    public interface OnChildrenSelectedListener {
        void childrenSelected(ExtendedFloatingActionButton children);
    }
}
