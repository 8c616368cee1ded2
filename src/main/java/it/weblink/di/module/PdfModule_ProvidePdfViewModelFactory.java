/*
 * Dagger factory for PdfModule.providePdfViewModel: it gets a PdfRepository from its provider and
 * wraps it in a new PdfViewModel.
 */
package it.weblink.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import it.weblink.catalogs.pdfviewer.PdfRepository;
import it.weblink.catalogs.pdfviewer.PdfViewModel;

import javax.inject.Provider;

public final class PdfModule_ProvidePdfViewModelFactory implements Factory<PdfViewModel> {
  private final Provider<PdfRepository> repositoryProvider;

  public PdfModule_ProvidePdfViewModelFactory(Provider<PdfRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PdfViewModel get() {
    // The repository is fetched on every call, so whether it is shared depends on how that
    // provider is bound.
    return providePdfViewModel(repositoryProvider.get());
  }

  public static PdfModule_ProvidePdfViewModelFactory create(Provider<PdfRepository> repositoryProvider) {
    return new PdfModule_ProvidePdfViewModelFactory(repositoryProvider);
  }

  public static PdfViewModel providePdfViewModel(PdfRepository repository) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(PdfModule.providePdfViewModel(repository));
  }
}
