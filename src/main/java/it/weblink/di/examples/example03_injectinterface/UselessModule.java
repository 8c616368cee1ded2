/*
 * An empty module that contributes no bindings; InterfaceExampleComponent lists it among its
 * modules.
 */
package it.weblink.di.examples.example03_injectinterface;

@dagger.Module
public class UselessModule {


}
