/*
 * Declares the singleton-scoped Dagger component assembled from the app, PDF and Android support
 * injection modules. The builder must receive the Application before build() is called. inject
 * then fills the members of a DaggerApplication.
 */
package it.weblink.di.component;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.support.AndroidSupportInjectionModule;

import it.weblink.di.module.AppModule;
import it.weblink.di.module.PdfModule;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, PdfModule.class, AndroidSupportInjectionModule.class})
public interface AppComponent extends AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {
        /**
         * Binds the given Application into the graph so the modules' bindings can request it.
         */
        @BindsInstance
        it.weblink.di.component.AppComponent.Builder application(Application application);
        it.weblink.di.component.AppComponent build();
    }

    void inject(DaggerApplication app);
}
