package it.weblink.networking.filedownloader;

/**
 * Called on the main thread: from Retrofit's callback executor or from AsyncTask progress.
 * Progress is a 0–100 percentage with consecutive repeats suppressed.
 */
public interface OnFileDownloadListener {
    /**
     * Called on successful download
     */
    void onDownloadedSuccess();

    /**
     * Called on errors during downloading process
     *
     * @param error Error which occurred during downloading process
     */
    void onDownloadedError(String error);

    /**
     * Called when a portion of file is downloaded successfully: used to update the progress of downloading
     *
     * @param progress Download progress
     */
    void onDownloadUpdate(int progress);
}
