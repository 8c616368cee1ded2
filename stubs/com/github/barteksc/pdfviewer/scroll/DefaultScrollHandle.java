// Stand-in for the AndroidPdfViewer fork (com.github.barteksc.pdfviewer), which no registry serves.
// Here a label that PDFViewDrawable puts at its edge, showing the current page number.
package com.github.barteksc.pdfviewer.scroll;

import android.content.Context;
import android.widget.TextView;

public class DefaultScrollHandle extends TextView {

    public DefaultScrollHandle(Context context) {
        super(context);
    }

    public void setPageNum(int pageNum) {
        setText(String.valueOf(pageNum));
    }
}
