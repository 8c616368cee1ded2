/*
 * Creates InterfaceExampleImplementation objects. The factory is a shared singleton from
 * InstanceHolder, initialized on the first create call, while get and newInstance build a new
 * object each time.
 */
package it.weblink.di.examples.example03_injectinterface;

import dagger.internal.Factory;

public final class InterfaceExampleImplementation_Factory implements Factory<InterfaceExampleImplementation> {
  @Override
  public InterfaceExampleImplementation get() {
    return newInstance();
  }

  public static InterfaceExampleImplementation_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterfaceExampleImplementation newInstance() {
    return new InterfaceExampleImplementation();
  }

  private static final class InstanceHolder {
    private static final InterfaceExampleImplementation_Factory INSTANCE = new InterfaceExampleImplementation_Factory();
  }
}
