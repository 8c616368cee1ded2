/*
 * Builds SimpleClass objects, drawing the field from the supplied provider on every get call.
 */
package it.weblink.di.examples.example01_injectsimpleclass;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SimpleClass_Factory implements Factory<SimpleClass> {
  private final Provider<SimpleClassField> fieldProvider;

  public SimpleClass_Factory(Provider<SimpleClassField> fieldProvider) {
    this.fieldProvider = fieldProvider;
  }

  @Override
  public SimpleClass get() {
    return newInstance(fieldProvider.get());
  }

  public static SimpleClass_Factory create(Provider<SimpleClassField> fieldProvider) {
    return new SimpleClass_Factory(fieldProvider);
  }

  /**
   * Takes Object and casts it. A non-null argument that is not a SimpleClassField throws
   * ClassCastException, while null passes the cast.
   */
  public static SimpleClass newInstance(Object field) {
    return new SimpleClass((SimpleClassField) field);
  }
}
