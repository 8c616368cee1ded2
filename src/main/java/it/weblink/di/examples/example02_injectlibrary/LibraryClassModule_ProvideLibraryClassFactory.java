/*
 * Wraps LibraryClassModule.provideLibraryClass. get takes a LibraryClassField from the stored
 * provider and hands it on, while the static method lets callers supply the field directly.
 */
package it.weblink.di.examples.example02_injectlibrary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryClassModule_ProvideLibraryClassFactory implements Factory<LibraryClass> {
  private final Provider<LibraryClassField> fieldProvider;

  public LibraryClassModule_ProvideLibraryClassFactory(Provider<LibraryClassField> fieldProvider) {
    this.fieldProvider = fieldProvider;
  }

  @Override
  public LibraryClass get() {
    return provideLibraryClass(fieldProvider.get());
  }

  public static LibraryClassModule_ProvideLibraryClassFactory create(Provider<LibraryClassField> fieldProvider) {
    return new LibraryClassModule_ProvideLibraryClassFactory(fieldProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
   * null never reaches dependents.
   */
  public static LibraryClass provideLibraryClass(LibraryClassField field) {
    return Preconditions.checkNotNullFromProvides(LibraryClassModule.provideLibraryClass(field));
  }
}
