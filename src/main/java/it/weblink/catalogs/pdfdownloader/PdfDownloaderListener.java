/*
 * Receives the dialog's outcome: success when no PDF failed, otherwise error.
 */
package it.weblink.catalogs.pdfdownloader;

public interface PdfDownloaderListener {
    void onDownloadCompleted();

    void onError();
}
