/*
 * Binds InterfaceExample to InterfaceExampleImplementation2 through an abstract method, so no
 * module code runs.
 */
package it.weblink.di.examples.example03_injectinterface;

import dagger.Binds;

@dagger.Module
abstract class InterfaceExampleImplementationUsingProvidesModule {


  @Binds
  abstract InterfaceExample bindInterfaceExample(InterfaceExampleImplementation2 implementation);


}
