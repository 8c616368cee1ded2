/*
 * Creates SimpleClassField objects. The factory itself is a lazily created singleton held by
 * InstanceHolder, while get and newInstance return a new field on each call.
 */
package it.weblink.di.examples.example01_injectsimpleclass;

import dagger.internal.Factory;

public final class SimpleClassField_Factory implements Factory<SimpleClassField> {
  @Override
  public SimpleClassField get() {
    return newInstance();
  }

  public static SimpleClassField_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SimpleClassField newInstance() {
    return new SimpleClassField();
  }

  private static final class InstanceHolder {
    private static final SimpleClassField_Factory INSTANCE = new SimpleClassField_Factory();
  }
}
