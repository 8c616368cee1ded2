/*
 * Forwards an untyped inject call to AppComponent's DaggerApplication inject by casting the
 * argument first.
 */
package it.weblink.di.component;

import dagger.android.DaggerApplication;

public final /* synthetic */ class AppComponent$_CC {
    public static void $default$inject(final AppComponent appComponent, final Object o) {
        appComponent.inject((DaggerApplication)o);
    }
}
