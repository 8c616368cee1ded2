/*
 * Fills a SimpleClassClient's injected members. injectMembers pulls one SimpleClass from each of
 * the two providers and passes them to the static helpers. The component also calls those helpers
 * directly, with values it builds itself.
 */
package it.weblink.di.examples.example01_injectsimpleclass;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SimpleClassClient_MembersInjector implements MembersInjector<SimpleClassClient> {
  private final Provider<SimpleClass> fieldSimpleClassProvider;
  private final Provider<SimpleClass> simpleClassProvider;

  public SimpleClassClient_MembersInjector(Provider<SimpleClass> fieldSimpleClassProvider, Provider<SimpleClass> simpleClassProvider) {
    this.fieldSimpleClassProvider = fieldSimpleClassProvider;
    this.simpleClassProvider = simpleClassProvider;
  }

  public static MembersInjector<SimpleClassClient> create(Provider<SimpleClass> fieldSimpleClassProvider, Provider<SimpleClass> simpleClassProvider) {
    return new SimpleClassClient_MembersInjector(fieldSimpleClassProvider, simpleClassProvider);
  }

  /**
   * The field is assigned first and the method invoked second; each provider's get is called
   * exactly once per injectMembers call.
   */
  @Override
  public void injectMembers(SimpleClassClient instance) {
    injectFieldSimpleClass(instance, fieldSimpleClassProvider.get());
    injectGetSimpleClassThroughMethodInjection(instance, simpleClassProvider.get());
  }

  public static void injectFieldSimpleClass(SimpleClassClient instance, SimpleClass fieldSimpleClass) {
    instance.fieldSimpleClass = fieldSimpleClass;
  }

  /**
   * Goes through the client's method rather than setting the field, so any logic in that method
   * runs.
   */
  public static void injectGetSimpleClassThroughMethodInjection(SimpleClassClient instance, SimpleClass simpleClass) {
    instance.getSimpleClassThroughMethodInjection(simpleClass);
  }
}
