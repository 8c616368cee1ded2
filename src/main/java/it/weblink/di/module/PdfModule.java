/*
 * Dagger module with static provides methods. One wraps an injected PdfRepository in a
 * PdfViewModel; the other builds a PdfDownloaderRepository.
 */
package it.weblink.di.module;

import dagger.Provides;

import it.weblink.catalogs.pdfdownloader.PdfDownloaderRepository;
import it.weblink.catalogs.pdfviewer.PdfRepository;
import it.weblink.catalogs.pdfviewer.PdfViewModel;
import it.weblink.utils.SharedData;

@dagger.Module
public abstract class PdfModule {


    @Provides
    static PdfViewModel providePdfViewModel(PdfRepository repository){
            return new PdfViewModel(repository);
    }


    @Provides
    static PdfDownloaderRepository providePdfRepository(){
        // SharedData.httpHome is read on each call, so it must be set before the first injection.
        return new PdfDownloaderRepository(SharedData.httpHome);
    }

}
