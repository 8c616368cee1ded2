/*
 * Dagger factory for PdfModule.providePdfRepository. It takes no inputs, so InstanceHolder lazily
 * keeps one shared factory, yet every get builds a new repository.
 */
package it.weblink.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.weblink.catalogs.pdfdownloader.PdfDownloaderRepository;

public final class PdfModule_ProvidePdfRepositoryFactory implements Factory<PdfDownloaderRepository> {
  @Override
  public PdfDownloaderRepository get() {
    return providePdfRepository();
  }

  public static PdfModule_ProvidePdfRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PdfDownloaderRepository providePdfRepository() {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(PdfModule.providePdfRepository());
  }

  private static final class InstanceHolder {
    private static final PdfModule_ProvidePdfRepositoryFactory INSTANCE = new PdfModule_ProvidePdfRepositoryFactory();
  }
}
