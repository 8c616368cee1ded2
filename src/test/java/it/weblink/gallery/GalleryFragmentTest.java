/*
 * Opens the product image gallery and the video gallery from the catalog index. Each is first left
 * while its first download is held back, so the late downloads finish with no gallery on screen.
 * Each is then reopened: the tapped image must open at its page, and the tapped video's file must
 * exist when the player starts.
 */
package it.weblink.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import it.weblink.catalogs.galleryviewer.GalleryActivity;
import it.weblink.catalogs.videoviewer.PlayerActivity;
import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class GalleryFragmentTest extends AppTest {

	@Test
	public void galleryNodesShowTheirImagesAndPlayTheirVideos() throws Exception {
		CenterView center = Catalogs.launch("Italia", "it");
		leaveWhileDownloading(center, () -> Catalogs.tap(center, "Galleria prodotti"));
		Catalogs.tap(center, "Galleria prodotti");
		tapCell(center, 2, 1);
		GalleryActivity photos = Robolectric.buildActivity(GalleryActivity.class, App.nextStarted(GalleryActivity.class)).setup().get();
		assertEquals(1, ((ViewPager) photos.findViewById(R.id.galleryPager)).getCurrentItem());

		Catalogs.backToIndex(center);
		Catalogs.tap(center, "Video");
		leaveWhileDownloading(center, () -> tapCell(center, 1, 0));
		Catalogs.tap(center, "Video");
		tapCell(center, 1, 0);
		Intent player = App.nextStarted(PlayerActivity.class);
		assertTrue(player.getStringExtra("file"), new File(player.getStringExtra("file")).exists()); // downloaded before it plays
	}

	/** The agent leaves the gallery while its first download runs: the loading ends without stopping the app. */
	private static void leaveWhileDownloading(CenterView center, Runnable open) throws InterruptedException {
		// The executor writes this list and the polling lambda reads it, possibly on different
		// threads; a copy-on-write list needs no locking for that.
		List<Runnable> downloads = new CopyOnWriteArrayList<>();
		// One-element arrays let the lambdas below store the submitting thread and any uncaught
		// exception, since captured locals must be effectively final.
		Thread[] loader = new Thread[1];
		Throwable[] crash = new Throwable[1];
		// Until it is reset, each AsyncTask handed to the shadow executor is only recorded and not
		// run, so the download cannot finish before the agent leaves.
		ShadowPausedAsyncTask.overrideExecutor(download -> {
			if (loader[0] == null) {
				loader[0] = Thread.currentThread();
				// Installed once, on the thread that submitted the first task; an exception that
				// thread does not catch is kept in crash[0] for the final assertion.
				loader[0].setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
			}
			downloads.add(download);
		});
		open.run();
		App.idleUntil("the first download", () -> !downloads.isEmpty());
		Catalogs.backToIndex(center);
		// Null restores the default executor, so tasks started later run normally again.
		ShadowPausedAsyncTask.overrideExecutor(null);
		// Each held download then runs on a new thread of its own, after the gallery it was
		// started for is gone.
		downloads.forEach(download -> new Thread(download).start());
		// Waits at most 10 seconds for the thread recorded first.
		loader[0].join(10000);
		App.idle();
		assertNull(crash[0]);
	}

	/** Waits for the grid of the gallery on screen to show its cells, and taps one. */
	private static void tapCell(CenterView center, int cells, int cell) {
		GridView grid = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider).requireView().findViewById(R.id.gridview);
		// Polls until the adapter exists and holds exactly the expected number of cells, for
		// example 2 for the product gallery and 1 for the videos.
		App.idleUntil("the gallery's images", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells);
		// The item view comes straight from the adapter, and the cell index is passed as both
		// position and id.
		grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
	}
}
