/*
 * Dagger factory for Example05Module's provides method. An instance reads both ints from their
 * providers on each get. The static provideRuntimeClass takes the values directly, and
 * DaggerExample05Component uses it with its stored integers.
 */
package it.weblink.di.examples.example05_componentbuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class Example05Module_ProvideRuntimeClassFactory
    implements Factory<Example05Class> {
  private final Example05Module module;
  private final Provider<Integer> runtimeValueProvider;
  private final Provider<Integer> runtimeValue2Provider;

  public Example05Module_ProvideRuntimeClassFactory(
    Example05Module module,
    Provider<Integer> runtimeValueProvider,
    Provider<Integer> runtimeValue2Provider) {
    this.module = module;
    this.runtimeValueProvider = runtimeValueProvider;
    this.runtimeValue2Provider = runtimeValue2Provider;
  }

  @Override
  public Example05Class get() {
    // Both providers are queried on every call rather than once at construction.
    return provideRuntimeClass(
        module, runtimeValueProvider.get(), runtimeValue2Provider.get());
  }

  public static Example05Module_ProvideRuntimeClassFactory create(
    Example05Module module,
    Provider<Integer> runtimeValueProvider,
    Provider<Integer> runtimeValue2Provider) {
    return new Example05Module_ProvideRuntimeClassFactory(
      module, runtimeValueProvider, runtimeValue2Provider);
  }

  public static Example05Class provideRuntimeClass(Example05Module instance, int runtimeValue, int runtimeValue2) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRuntimeClass(runtimeValue, runtimeValue2));
  }
}
