package it.weblink.di.examples.example02_injectlibrary;

/**
 * A class without an @Inject constructor, so Dagger can only build it
 * through a module.
 * */
public class LibraryClass {
  /**
   * Stored as given; the constructor accepts null without a check.
   */
  LibraryClassField field;

  public LibraryClass(LibraryClassField field) {
    this.field = field;
  }
}
