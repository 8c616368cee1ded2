/*
 * Holds a LibraryClass, received through its injected constructor, in a public field.
 */
package it.weblink.di.examples.example02_injectlibrary;

import javax.inject.Inject;

public class ClassThatUsesLibrary {
  public LibraryClass library;

  @Inject
  public ClassThatUsesLibrary(LibraryClass library) {
    this.library = library;
  }
}
