/*
 * Dagger module that stores an int given at construction and passes it into each RuntimeClass it
 * provides.
 */
package it.weblink.di.examples.example04_injectruntimevalues;

import dagger.Provides;

@dagger.Module
public class RuntimeClassModule {

    private int runtimeValue;

    public RuntimeClassModule(int runtimeValue) {
        this.runtimeValue = runtimeValue;
    }

    @Provides
    RuntimeClass provideRuntimeClass() {
        return new RuntimeClass(runtimeValue);
    }
}
