// Stand-in for the AndroidPdfViewer fork (com.github.barteksc.pdfviewer), which no registry serves.
package com.github.barteksc.pdfviewer.link;

import com.github.barteksc.pdfviewer.model.LinkTapEvent;

public interface LinkHandler {
    void handleLinkEvent(LinkTapEvent event);
}
