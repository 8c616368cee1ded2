package it.weblink.di.examples.example02_injectlibrary;

import dagger.Provides;

/**
 * This class shows how to tell Dagger how to create objects it cannot instantiate by itself.
 * <p>This example shows the use case were its developer only has access to a JAR file
 * (or, in general, you don't wan't to touch the library files), in which Dagger cannot guess
 * how to instantiate a class, you must provide him with a method which implementation knows
 * how to create that class</p>
 * */
@dagger.Module
abstract class LibraryClassModule {

  /** These methods tell Dagger how to build a <code>LibraryClass</code> and its
   * <code>LibraryClassField</code>, as neither has an @Inject annotated constructor.
   * */
  @Provides
  static LibraryClass provideLibraryClass(LibraryClassField field){
    // Must not return null; the module factories reject a null result with a NullPointerException.
    return new LibraryClass(field);
  }

  /**
   * Needed because provideLibraryClass takes this type as its parameter.
   */
  @Provides
  static LibraryClassField provideLibraryClassField(){
    return new LibraryClassField();
  }

}
