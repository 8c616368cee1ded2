/*
 * Dagger module with no bindings, so including it adds nothing.
 */
package it.weblink.di.module;

@dagger.Module
public abstract class AppModule {

}
