// Stand-in for librerie_esterne.popoverview.PopoverView, the vendored lupidan PopoverView (no registry serves it).
// It inflates the content layout, and shows it over a ViewGroup beside a rect: a full-size layer that closes when
// tapped outside the content.
package librerie_esterne.popoverview;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PopoverView extends RelativeLayout {

    private static final int PopoverArrowDirectionRight = 8;

    private final View content;
    private Point contentSize = new Point(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

    public PopoverView(Context context, int layoutId) {
        super(context);
        content = LayoutInflater.from(context).inflate(layoutId, this, false);
        content.setClickable(true);
        addView(content);
        setOnClickListener(v -> dissmissPopover(true));
    }

    public static Rect getFrameForView(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    public void setContentSizeForViewInPopover(Point size) {
        contentSize = size;
    }

    // Arrow right: the content sits left of the rect; otherwise below it.
    public void showPopoverFromRectInViewGroup(ViewGroup group, Rect originRect, int arrowDirections, boolean animated) {
        int[] origin = new int[2];
        group.getLocationOnScreen(origin);
        LayoutParams params = new LayoutParams(contentSize.x, contentSize.y);
        boolean right = (arrowDirections & PopoverArrowDirectionRight) != 0;
        params.leftMargin = Math.max(0, (right ? originRect.left - contentSize.x : originRect.left) - origin[0]);
        params.topMargin = Math.max(0, (right ? originRect.top : originRect.bottom) - origin[1]);
        content.setLayoutParams(params);
        group.addView(this, new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void dissmissPopover(boolean animated) {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
    }
}
