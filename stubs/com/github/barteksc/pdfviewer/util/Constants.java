// Stand-in for the AndroidPdfViewer fork (com.github.barteksc.pdfviewer), which no registry serves.
// The stand-in renders no page contents, so the thumbnail quality ratio is only kept.
package com.github.barteksc.pdfviewer.util;

public class Constants {
    public static float THUMBNAIL_RATIO = 0.3f;
}
