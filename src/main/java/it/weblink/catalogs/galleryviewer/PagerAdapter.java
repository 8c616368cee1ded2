/*
 * Feeds prebuilt fragments to a ViewPager and pairs each one with the image path at the same
 * index. getItem sets that path just before returning the fragment, so the two lists must match in
 * size. The page count comes from the fragment list.
 */
package it.weblink.catalogs.galleryviewer;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final ArrayList<String> immagini;

    public PagerAdapter(FragmentManager fm, List<Fragment> fragments, ArrayList<String> immagini) {
        super(fm);
        this.fragments = fragments;
        this.immagini = immagini;
    }

    @Override
    public Fragment getItem(int position) {
        ((GalleryItemFragment) this.fragments.get(position)).setURL(immagini.get(position));
        return this.fragments.get(position);
    }

    @Override
    public int getCount() {
        return this.fragments.size();
    }
}
