// Stand-in for the AndroidPdfViewer fork (com.github.barteksc.pdfviewer), which no registry serves.
package com.github.barteksc.pdfviewer.listener;

import android.graphics.Canvas;

public interface OnDrawListener {
    void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage);
}
