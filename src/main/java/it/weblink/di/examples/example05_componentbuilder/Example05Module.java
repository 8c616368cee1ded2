/*
 * Dagger module that builds Example05Class from the ints bound as runtimeInteger and
 * runtimeInteger2.
 */
package it.weblink.di.examples.example05_componentbuilder;

import dagger.Provides;

import javax.inject.Named;

@dagger.Module
public class Example05Module {

    @Provides
    Example05Class provideRuntimeClass(@Named("runtimeInteger") int runtimeValue,
                                       @Named("runtimeInteger2") int runtimeValue2) {
        return new Example05Class(runtimeValue, runtimeValue2);
    }
}
