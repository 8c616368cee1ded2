/*
 * An empty type that the module's provider method instantiates as LibraryClass's dependency.
 */
package it.weblink.di.examples.example02_injectlibrary;

public class LibraryClassField {
}
