/*
 * Builds a RuntimeClassComponent from a caller-supplied RuntimeClassModule. The Builder must
 * receive the module before build. getRuntimeClass goes through the generated factory to the
 * module's provides method, so each call returns a new RuntimeClass.
 */
package it.weblink.di.examples.example04_injectruntimevalues;

import dagger.internal.Preconditions;

public final class DaggerRuntimeClassComponent implements RuntimeClassComponent {
    private final RuntimeClassModule runtimeClassModule;

    private final DaggerRuntimeClassComponent runtimeClassComponent = this;

    private DaggerRuntimeClassComponent(RuntimeClassModule runtimeClassModuleParam) {

        this.runtimeClassModule = runtimeClassModuleParam;

    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public RuntimeClass getRuntimeClass() {
        return RuntimeClassModule_ProvideRuntimeClassFactory.provideRuntimeClass(runtimeClassModule);
    }

    public static final class Builder {
        private RuntimeClassModule runtimeClassModule;

        private Builder() {
        }

        public Builder runtimeClassModule(RuntimeClassModule runtimeClassModule) {
            // A null module throws NullPointerException here, at the setter.
            this.runtimeClassModule = Preconditions.checkNotNull(runtimeClassModule);
            return this;
        }

        public RuntimeClassComponent build() {
            // Throws if the setter was never called, because RuntimeClassModule has no no-argument
            // constructor the component could fall back on.
            Preconditions.checkBuilderRequirement(runtimeClassModule, RuntimeClassModule.class);
            return new DaggerRuntimeClassComponent(runtimeClassModule);
        }
    }
}
