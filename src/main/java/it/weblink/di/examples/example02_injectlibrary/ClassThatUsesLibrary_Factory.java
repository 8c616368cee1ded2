/*
 * Creates ClassThatUsesLibrary objects, taking the LibraryClass from the stored provider each time
 * get is called, so the provider decides whether instances are shared.
 */
package it.weblink.di.examples.example02_injectlibrary;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClassThatUsesLibrary_Factory implements Factory<ClassThatUsesLibrary> {
  private final Provider<LibraryClass> libraryProvider;

  public ClassThatUsesLibrary_Factory(Provider<LibraryClass> libraryProvider) {
    this.libraryProvider = libraryProvider;
  }

  @Override
  public ClassThatUsesLibrary get() {
    return newInstance(libraryProvider.get());
  }

  public static ClassThatUsesLibrary_Factory create(Provider<LibraryClass> libraryProvider) {
    return new ClassThatUsesLibrary_Factory(libraryProvider);
  }

  /**
   * Static path for a caller that already holds a LibraryClass; it skips the provider.
   */
  public static ClassThatUsesLibrary newInstance(LibraryClass library) {
    return new ClassThatUsesLibrary(library);
  }
}
