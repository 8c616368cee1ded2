/*
 * Implements AppComponent for Dagger. builder() returns a Builder that needs a non-null
 * Application before build() creates the component. inject then sets the application's Android
 * injector.
 */
package it.weblink.di.component;

import android.app.Application;

import dagger.android.DaggerApplication;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.Preconditions;

import java.util.Collections;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent appComponent = this;

  private DaggerAppComponent(Application application) {

  }

  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  // Each call builds a new dispatching injector from two empty maps, so it holds no injector
  // factories.
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjectorOfObject() {
    return DispatchingAndroidInjector_Factory.newInstance(Collections.emptyMap(), Collections.emptyMap());
  }

  @Override
  public void inject(DaggerApplication app) {
    injectDaggerApplication(app);
  }

  // Sets the Android injector on the given application and returns that same instance.
  private DaggerApplication injectDaggerApplication(DaggerApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjectorOfObject());
    return instance;
  }

  private static final class Builder implements AppComponent.Builder {
    private Application application;

    @Override
    public DaggerAppComponent.Builder application(Application application) {
      // checkNotNull throws NullPointerException when application is null.
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException if application() was never called on this builder.
      Preconditions.checkBuilderRequirement(application, Application.class);
      return new DaggerAppComponent(application);
    }
  }
}
