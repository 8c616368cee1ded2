/*
 * Exposes an InterfaceExample, whose implementation is chosen by
 * InterfaceExampleImplementationUsingProvidesModule's binding.
 */
package it.weblink.di.examples.example03_injectinterface;

import dagger.Component;

@Component(modules = {InterfaceExampleImplementationUsingProvidesModule.class})
public interface InterfaceExample2Component {
  InterfaceExample getInterfaceExample();
}
