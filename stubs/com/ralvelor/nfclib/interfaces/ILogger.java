// Stand-in for NXP TapLinx's ILogger (renamed com.ralvelor.nfclib.interfaces): the library's log.
package com.ralvelor.nfclib.interfaces;

public interface ILogger {
    enum LogLevel { DEBUG }

    void log(LogLevel level, String tag, String message);
}
