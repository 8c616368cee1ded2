/*
 * An empty InterfaceExample implementation that Dagger builds through its no-argument constructor.
 */
package it.weblink.di.examples.example03_injectinterface;

import javax.inject.Inject;

public class InterfaceExampleImplementation implements InterfaceExample {

  @Inject
  public InterfaceExampleImplementation() {
  }
}
