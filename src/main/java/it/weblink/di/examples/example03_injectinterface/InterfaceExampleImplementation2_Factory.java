/*
 * Creates InterfaceExampleImplementation2 objects. Because the class has no dependencies, every
 * create call shares one factory instance, held lazily by InstanceHolder. get and newInstance each
 * return a new object.
 */
package it.weblink.di.examples.example03_injectinterface;

import dagger.internal.Factory;

public final class InterfaceExampleImplementation2_Factory implements Factory<InterfaceExampleImplementation2> {
  @Override
  public InterfaceExampleImplementation2 get() {
    return newInstance();
  }

  public static InterfaceExampleImplementation2_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InterfaceExampleImplementation2 newInstance() {
    return new InterfaceExampleImplementation2();
  }

  private static final class InstanceHolder {
    private static final InterfaceExampleImplementation2_Factory INSTANCE = new InterfaceExampleImplementation2_Factory();
  }
}
