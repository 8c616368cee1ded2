/*
 * Opens two gallery nodes of the Italian catalog index. Tapping a cell in the photo node opens the
 * gallery activity at that image. Tapping a cell in the video node starts the player on a file
 * that has been downloaded. tapCell waits until the grid's adapter reports the expected number of
 * cells, then clicks one with a freshly inflated view.
 */
package it.weblink.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import java.io.File;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.weblink.catalogs.galleryviewer.GalleryActivity;
import it.weblink.catalogs.videoviewer.PlayerActivity;
import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class GalleryFragmentTest extends AppTest {

	@Test
	public void galleryNodesShowTheirImagesAndPlayTheirVideos() {
		CenterView center = Catalogs.launch("Italia", "it");
		Catalogs.tap(center, "Galleria prodotti");
		// This is the second of two cells, so the gallery must open at index 1 rather than at the
		// first image.
		tapCell(center, 2, 1);
		GalleryActivity photos = Robolectric.buildActivity(GalleryActivity.class, App.nextStarted(GalleryActivity.class)).setup().get();
		assertEquals(1, ((ViewPager) photos.findViewById(R.id.galleryPager)).getCurrentItem());

		Catalogs.backToIndex(center);
		Catalogs.tap(center, "Video");
		// This node holds a single cell, the video.
		tapCell(center, 1, 0);
		Intent player = App.nextStarted(PlayerActivity.class);
		assertTrue(player.getStringExtra("file"), new File(player.getStringExtra("file")).exists()); // downloaded before it plays
	}

	/** Waits for the grid of the gallery on screen to show its cells, and taps one. */
	private static void tapCell(CenterView center, int cells, int cell) {
		GridView grid = center.getSupportFragmentManager().findFragmentById(R.id.ContentMenuSlider).requireView().findViewById(R.id.gridview);
		// The adapter may still be null or short just after the screen appears, so the test idles
		// until it holds the expected count.
		App.idleUntil("the gallery's images", () -> grid.getAdapter() != null && grid.getAdapter().getCount() == cells);
		// Both position and id are given the cell index.
		grid.performItemClick(grid.getAdapter().getView(cell, null, grid), cell, cell);
	}
}
