package it.weblink.catalogs.models;

import it.weblink.utils.SharedData;

import java.io.Serializable;

/**
 * Represents a Video present inside a catalog.
 * It contains the video data and its position within the document.
 * </p>
 */
public class Video implements Serializable {
    private final int fromPage;
    private final int toPage;
    private final String thumbnail;
    private final String movie;
    private final String title;
    private final boolean Private;
    private final boolean Private2;


    /**
     * Constructor in which all the necessary data is passed to represent the video.
     *
     * @param fromPage  First page of the video
     * @param toPage    Last page of the video
     * @param thumbnail Thumbnail of the video
     * @param movie     Video file name
     * @param title     Video title
     * @param iPrivate  Private flag of the video
     * @param iPrivate2 Private2 flag of the video
     */
    public Video(int fromPage, int toPage, String thumbnail, String movie, String title, boolean iPrivate, boolean iPrivate2) {
        // Values are stored as given, with no null or page range checks. All fields are final, so
        // a Video never changes after construction.
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.thumbnail = thumbnail;
        this.movie = movie;
        this.title = title;
        this.Private = iPrivate;
        this.Private2 = iPrivate2;
    }


    /**
     * Checks the visibility of the video from its private flags and the current login state.
     * True = visible
     * False = not visible
     *
     * @return true (visible) or false (not visible)
     */
    public boolean isVisible() {
        // With neither flag set the video is always visible. Private is opened by seLogin1 or
        // seLogin2, and Private2 only by seLogin2, so a video with both flags shows under either
        // login. The login flags are static and read on each call, so repeated calls can differ
        // after a login change.
        if (!this.Private && !this.Private2) return true;

        if (this.Private && SharedData.seLogin1)
            return true;

        if (this.Private && SharedData.seLogin2)
            return true;

        return this.Private2 && SharedData.seLogin2;
    }

    /**
     * Returns the first page to display the video
     *
     * @return First page of the video
     */
    public int getFromPage() {
        return fromPage;
    }


    /**
     * Returns the last page to display the video
     *
     * @return Last page of the video
     */
    public int getToPage() {
        return toPage;
    }


    /**
     * It returns the title of the video
     *
     * @return Title of the video
     */
    public String getTitle() {
        return title;
    }


    /**
     * Returns the name of the video file
     *
     * @return Name of video file
     */
    public String getMovie() {
        return movie;
    }


    /**
     * Returns the thumbnail of the video
     *
     * @return Thumbnail of the video
     */
    public String getThumbnail() {
        return thumbnail;
    }

}
