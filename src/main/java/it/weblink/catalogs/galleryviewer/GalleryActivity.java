/*
 * Opens a full-screen pager of gallery photos, starting at the index passed in the intent. The
 * gallery is read from a shared static field rather than from the intent. onCreate copies its
 * photo paths into pathImg and makes one GalleryItemFragment per path. It then hands both lists to
 * PagerAdapter, which pairs them by position.
 */
package it.weblink.catalogs.galleryviewer;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import it.weblink.catalogs.models.Gallery;
import it.weblink.firebase.R;
import it.weblink.utils.SharedData;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GalleryActivity extends AppCompatActivity {
	private int mCurrentIndex;
	private Gallery gallery;
	private final ArrayList<String> pathImg = new ArrayList<>();
	private final List<Fragment> fragments = new Vector<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_gallery);
		// SharedData.galleryDaVisualizzare must be set before this activity starts.
		gallery = SharedData.galleryDaVisualizzare;
		// The intent must carry extras, because getExtras() returns null otherwise. If extras
		// exist but lack currentPosition, the index is 0.
		mCurrentIndex = getIntent().getExtras().getInt("currentPosition");
		refreshGallery();
	}

	private void refreshGallery() {
		for(int i = 0; i < gallery.count(); ++i) {
			String url = (String) gallery.getPhoto().get(i);
			pathImg.add(url);
		}
		inizializzaGallery();
	}

	private void inizializzaGallery() {
		for(int i = 0; i < pathImg.size(); ++i) {
			// The fragments are created without arguments, because each one receives its path
			// later in PagerAdapter.getItem. For that reason this list must keep the same size and
			// order as pathImg.
			fragments.add(Fragment.instantiate(this, GalleryItemFragment.class.getName()));
		}
		// Creo l'adattore da applicare alla lista
		PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(),
				fragments, pathImg);
		ViewPager pager = (ViewPager) findViewById(R.id.galleryPager);
		pager.setAdapter(adapter);
		// This call must follow setAdapter for the starting index to take effect.
		pager.setCurrentItem(mCurrentIndex);
	}
}
