/*
 * Dagger component that exposes only a RuntimeClass supplied by RuntimeClassModule.
 */
package it.weblink.di.examples.example04_injectruntimevalues;

import dagger.Component;

@Component(modules = RuntimeClassModule.class)
public interface RuntimeClassComponent {
    RuntimeClass getRuntimeClass();
}
