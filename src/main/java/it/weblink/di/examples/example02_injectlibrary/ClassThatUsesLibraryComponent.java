/*
 * Exposes ClassThatUsesLibrary, whose LibraryClass dependency comes from LibraryClassModule's
 * provider methods.
 */
package it.weblink.di.examples.example02_injectlibrary;

import dagger.Component;

@Component(modules = LibraryClassModule.class)
public interface ClassThatUsesLibraryComponent {

  public ClassThatUsesLibrary getClassThatUsesLibrary();

}
