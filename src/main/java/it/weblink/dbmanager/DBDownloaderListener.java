/*
 * Callback that DBDownloader invokes when its check or download finishes.
 */
package it.weblink.dbmanager;

public abstract interface DBDownloaderListener {
	public abstract void DBDownloaderFinished();
}
