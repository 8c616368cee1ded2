/*
 * A second empty InterfaceExample implementation, also buildable through its injected constructor.
 */
package it.weblink.di.examples.example03_injectinterface;

import javax.inject.Inject;

public class InterfaceExampleImplementation2 implements InterfaceExample {
  @Inject
  public InterfaceExampleImplementation2() {
  }
}
