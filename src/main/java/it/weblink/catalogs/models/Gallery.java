package it.weblink.catalogs.models;

import it.weblink.utils.SharedData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents a gallery within a catalog.
 * It contains all the data to generate a display gallery.
 * </p>
 */
public class Gallery implements Serializable {
    private final int fromPage;
    private final int toPage;
    private final String thumbnail;
    private final String title;
    private final ArrayList<String> photo;
    private final boolean Private;
    private final boolean Private2;


    /**
     * Constructor in which all the necessary data is passed to represent the gallery.
     *
     * @param fromPage  First page where we will see a gallery (the pdf page where it is inserted)
     * @param toPage    Last page where we will see a gallery
     * @param thumbnail Thumbnail representing the gallery
     * @param title     Title of the gallery
     * @param iPrivate  Private flag of the gallery
     * @param iPrivate2 Private2 flag of the gallery
     */
    public Gallery(int fromPage, int toPage, String thumbnail, String title, boolean iPrivate, boolean iPrivate2) {
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.thumbnail = thumbnail;
        this.title = title;
        this.Private = iPrivate;
        this.Private2 = iPrivate2;

        // The list starts empty. It is filled only through addPhoto, addPhotoIfNotExists or the
        // list returned by getPhoto.
        photo = new ArrayList<>();
    }


    /**
     * Checks the visibility of the gallery from its private flags and the current login state.
     * True = visible
     * False = not visible
     *
     * @return true (visible) or false (not visible)
     */
    public boolean isVisible() {
        // With neither flag set the gallery is always visible. Private is opened by either
        // seLogin1 or seLogin2, but Private2 only by seLogin2. For example, Private2 alone with
        // only seLogin1 set gives false.
        if (!this.Private && !this.Private2) return true;

        if (this.Private && SharedData.seLogin1)
            return true;

        if (this.Private && SharedData.seLogin2)
            return true;

        return this.Private2 && SharedData.seLogin2;
    }


    /**
     * Return of gallery folio
     *
     * @return First page to display the gallery
     */
    public int getFromPage() {
        return fromPage;
    }


    /**
     * Return of gallery folio
     *
     * @return Last page to display the gallery
     */
    public int getToPage() {
        return toPage;
    }


    /**
     * Return of the gallery title
     *
     * @return Title of the gallery
     */
    public String getTitle() {
        return title;
    }


    /**
     * Return of the photos that make up the gallery
     *
     * @return ArrayList of images
     */
    public ArrayList<String> getPhoto() {
        // The live list is returned. Changes the caller makes to it change this gallery and the
        // value of count().
        return photo;
    }


    /**
     * Return of the gallery's thumbnail
     *
     * @return Thumbnail of the gallery
     */
    public String getThumbnail() {
        return thumbnail;
    }


    /**
     * Images count of the gallery
     *
     * @return Number of images in the gallery
     */
    public int count() {
        return photo.size();
    }


    /**
     * Add of a photo to the gallery, without verifying that the image already exists in the ArrayList
     *
     * @param photo Photo name to add
     */
    public void addPhoto(String photo) {
        this.photo.add(photo);
    }


    /**
     * Add a photo to the gallery, check if the image already exists in the ArrayList
     *
     * @param photo Photo name to add
     */
    public void addPhotoIfNotExists(String photo) {
        // This is a linear scan with String.equals, so each call costs O(n) and matching is exact
        // and case-sensitive. A match returns early and leaves the list unchanged.
        for (int i = 0; i < this.photo.size(); i++) {
            if (this.photo.get(i).equals(photo))
                return;
        }

        this.photo.add(photo);
    }

}
