// Stand-in for librerie_esterne.hlistview.widget.HListView (the vendored horizontal ListView, served by no registry).
// Only the data_viewer binding names it and nothing calls its list members, so it is a plain horizontal scroller.
package librerie_esterne.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HListView extends HorizontalScrollView {

    public HListView(Context context) {
        super(context);
    }

    public HListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
