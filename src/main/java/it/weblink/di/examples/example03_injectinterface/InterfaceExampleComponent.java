package it.weblink.di.examples.example03_injectinterface;

import dagger.Component;

/** This example illustrates how to instance interface implementing classes */
@Component(modules = {InterfaceExampleImplementationUsingBindsModule.class, UselessModule.class})
public interface InterfaceExampleComponent {

  // Resolves to InterfaceExampleImplementation through the provides method.
  public InterfaceExample getInterfaceExample();

}
