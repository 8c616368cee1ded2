/*
 * Maps InterfaceExample to InterfaceExampleImplementation through a provider method that returns
 * the given instance unchanged.
 */
package it.weblink.di.examples.example03_injectinterface;

import dagger.Provides;

@dagger.Module
abstract class InterfaceExampleImplementationUsingBindsModule {

 @Provides
 static InterfaceExample provideInterfaceExample(InterfaceExampleImplementation impl){
    return impl;
 }
}
