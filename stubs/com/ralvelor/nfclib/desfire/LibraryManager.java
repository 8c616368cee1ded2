// Stand-in for NXP TapLinx's LibraryManager (renamed com.ralvelor.nfclib.desfire): gives the library's logger, which
// writes to the Android log.
package com.ralvelor.nfclib.desfire;

import android.util.Log;

import com.ralvelor.nfclib.interfaces.ILogger;

final class LibraryManager {

    private static final LibraryManager INSTANCE = new LibraryManager();

    private final ILogger logger = (level, tag, message) -> Log.d(tag, message);

    static LibraryManager getInstance() {
        return INSTANCE;
    }

    ILogger getLogger() {
        return logger;
    }
}
