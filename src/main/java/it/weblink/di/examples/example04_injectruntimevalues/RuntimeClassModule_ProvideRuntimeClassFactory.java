/*
 * Wraps RuntimeClassModule's provides method as a Dagger Factory. An instance can use a stored
 * module, or the component can call the static provideRuntimeClass with a module directly.
 */
package it.weblink.di.examples.example04_injectruntimevalues;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RuntimeClassModule_ProvideRuntimeClassFactory
        implements Factory<RuntimeClass> {
    private final RuntimeClassModule module;

    public RuntimeClassModule_ProvideRuntimeClassFactory(RuntimeClassModule module) {
        this.module = module;
    }

    @Override
    public RuntimeClass get() {
        return provideRuntimeClass(module);
    }

    public static RuntimeClassModule_ProvideRuntimeClassFactory create(RuntimeClassModule module) {
        return new RuntimeClassModule_ProvideRuntimeClassFactory(module);
    }

    public static RuntimeClass provideRuntimeClass(RuntimeClassModule instance) {
        // Throws NullPointerException if the module method returns null.
        return Preconditions.checkNotNullFromProvides(instance.provideRuntimeClass());
    }
}
