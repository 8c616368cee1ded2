/*
 * Builds the view model with a new repository for the stored base URL. The requested class is not
 * checked, and a PdfDownloaderViewModel cast to the requested type is always returned.
 */
package it.weblink.catalogs.pdfdownloader;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

@SuppressWarnings("unchecked")
public class PdfDownloaderViewModelFactory implements ViewModelProvider.Factory {
    private final String baseHttp;

    public PdfDownloaderViewModelFactory(String baseHttp) {
        this.baseHttp = baseHttp;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        PdfDownloaderRepository pdfRepository = new PdfDownloaderRepository(baseHttp);
        PdfDownloaderViewModel pdfDownloaderViewModel = new PdfDownloaderViewModel(pdfRepository);
        return (T) pdfDownloaderViewModel;
    }
}
