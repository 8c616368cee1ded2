/*
 * Wraps LibraryClassModule.provideLibraryClassField. Since it has no dependencies, the factory is
 * one shared instance from InstanceHolder, created lazily when create is first called.
 */
package it.weblink.di.examples.example02_injectlibrary;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryClassModule_ProvideLibraryClassFieldFactory implements Factory<LibraryClassField> {
  @Override
  public LibraryClassField get() {
    return provideLibraryClassField();
  }

  public static LibraryClassModule_ProvideLibraryClassFieldFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Returns a new LibraryClassField per call; a null from the module method raises
   * NullPointerException.
   */
  public static LibraryClassField provideLibraryClassField() {
    return Preconditions.checkNotNullFromProvides(LibraryClassModule.provideLibraryClassField());
  }

  private static final class InstanceHolder {
    private static final LibraryClassModule_ProvideLibraryClassFieldFactory INSTANCE = new LibraryClassModule_ProvideLibraryClassFieldFactory();
  }
}
