/*
 * Application entry point that builds the Dagger component used for injection. It keeps a static
 * reference to itself, so code without a Context can reach resources. It also creates analytics
 * trackers lazily, one per name, using the catalog's analytics ID.
 */
package menu;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;

import it.weblink.di.component.DaggerAppComponent;
import it.weblink.utils.SharedData;

import java.util.HashMap;

public class MyApplication extends DaggerApplication {

    public enum TrackerName {
        APP_TRACKER
    }

    private static Context context;
    private final HashMap<TrackerName, Tracker> trackers = new HashMap<>();

    @Override
    public void onCreate() {
        // Set before super.onCreate(), which runs injection, so getContext() and loadResources()
        // already work while injected objects are built.
        context = this;
        super.onCreate();
    }

    @Override
    protected AndroidInjector<? extends DaggerApplication> applicationInjector() {
        return DaggerAppComponent.builder().application(this).build();
    }

    public static Context getContext() {
        return context;
    }

    public static Resources loadResources() {
        return context.getResources();
    }

    public synchronized Tracker getTracker(TrackerName trackerName) {
        // Created on first request and reused afterwards; synchronized so concurrent callers get
        // one tracker. The ID is read at that first call, so catalogRoot must be loaded by then.
        if (!trackers.containsKey(trackerName)) {
            trackers.put(trackerName, GoogleAnalytics.getInstance(this).newTracker(SharedData.catalogRoot.GoogleAnalyicsID));
        }
        return trackers.get(trackerName);
    }
}
