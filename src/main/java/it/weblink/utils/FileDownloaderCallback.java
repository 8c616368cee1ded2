/*
 * Receives the saved file path after a download, or null on failure.
 */
package it.weblink.utils;

public interface FileDownloaderCallback<T>{
    void onTaskComplete(String res);
}
