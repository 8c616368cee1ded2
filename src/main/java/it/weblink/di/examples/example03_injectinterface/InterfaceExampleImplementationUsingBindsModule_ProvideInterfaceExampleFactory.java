/*
 * Wraps the module's provider method. get draws an InterfaceExampleImplementation from the stored
 * provider and returns it typed as InterfaceExample, while the static method accepts one directly.
 * In both cases the result is the same object that was passed in.
 */
package it.weblink.di.examples.example03_injectinterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InterfaceExampleImplementationUsingBindsModule_ProvideInterfaceExampleFactory implements Factory<InterfaceExample> {
  private final Provider<InterfaceExampleImplementation> implementationProvider;

  public InterfaceExampleImplementationUsingBindsModule_ProvideInterfaceExampleFactory(Provider<InterfaceExampleImplementation> implementationProvider) {
    this.implementationProvider = implementationProvider;
  }

  @Override
  public InterfaceExample get() {
    return provideInterfaceExample(implementationProvider.get());
  }

  public static InterfaceExampleImplementationUsingBindsModule_ProvideInterfaceExampleFactory create(Provider<InterfaceExampleImplementation> implementationProvider) {
    return new InterfaceExampleImplementationUsingBindsModule_ProvideInterfaceExampleFactory(implementationProvider);
  }

  /**
   * A null implementation makes the module return null, which checkNotNullFromProvides turns into
   * a NullPointerException.
   */
  public static InterfaceExample provideInterfaceExample(InterfaceExampleImplementation impl) {
    return Preconditions.checkNotNullFromProvides(InterfaceExampleImplementationUsingBindsModule.provideInterfaceExample(impl));
  }
}
