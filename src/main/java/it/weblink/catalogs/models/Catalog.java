/*
 * Describes one catalog section and the videos, galleries and PDFs attached to it. The section
 * data is a page range, a title, a storage folder and prefix, a source URI, and an optional
 * external link with its rectangle. Attachments are added after construction. Lookups by page
 * return only visible items whose inclusive fromPage..toPage range covers that page. Each has*
 * method builds a page index on its first call and reuses it afterwards, so all add calls for a
 * type must come before the first has* call for that type.
 */
package it.weblink.catalogs.models;

import it.weblink.catalogs.pdfdownloader.PdfDownloadInfo;

import java.io.File;
import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class Catalog implements Serializable {
    private final int first_page;
    private final int last_page;
    private final String title;
    private final String uri;
    private final long CfolderLast;
    private final String externalLink;
    private final float linkXOffset;
    private final float linkYOffset;
    private final float linkWidth;
    private final float linkHeight;
    private final String CFolder;
    private final String CPrefix;
    /**
     * Stored by reference exactly as passed; no member of this class reads it.
     */
    public ArrayList<AbstractMap<String, Object>> childrens;

    /**
     * These page lists are built on demand by the has* methods; null means a list has not been
     * built yet.
     */
    private ArrayList<Integer> pagineGallery;
    private ArrayList<Integer> pagineVideo;
    private ArrayList<Integer> paginePDF;

    private final ArrayList<Video> video = new ArrayList<>();
    private final ArrayList<Gallery> gallery = new ArrayList<>();
    private final ArrayList<PDF> pdf = new ArrayList<>();

    /**
     * externalLink must not be null, because the constructor compares it with equals. Either way
     * the stored text is the value passed in.
     */
    public Catalog(int fromPage,
                   int toPage,
                   String title,
                   String folder,
                   String prefix,
                   String fileURI,
                   long CfolderLast,
                   String xOffset,
                   String yOffset,
                   String width,
                   String height,
                   String externalLink,
                   ArrayList<AbstractMap<String, Object>> children) {
        this.first_page = fromPage;
        this.last_page = toPage;
        this.childrens = children;
        this.title = title;
        this.CFolder = folder;
        this.CPrefix = prefix;
        this.CfolderLast = CfolderLast;
        this.uri = fileURI;
        // A null rectangle value becomes 0. Any other text must parse as a float: "12.5" gives
        // 12.5f, while non-numeric text makes parseFloat throw NumberFormatException.
        if (xOffset == null)
            this.linkXOffset = 0;
        else
            this.linkXOffset = Float.parseFloat(xOffset);
        if (yOffset == null)
            this.linkYOffset = 0;
        else
            this.linkYOffset = Float.parseFloat(yOffset);
        if (width == null)
            this.linkWidth = 0;
        else
            this.linkWidth = Float.parseFloat(width);
        if (height == null)
            this.linkHeight = 0;
        else
            this.linkHeight = Float.parseFloat(height);
        // Gestione link esterna
        if (!externalLink.equals(""))
            this.externalLink = externalLink;
        else
            this.externalLink = "";
    }

    public int getFirstPage() {
        return first_page;
    }

    public int getLastPage() {
        return last_page;
    }

    public String getTitle() {
        return title;
    }

    public String getCFolder() {
        return CFolder;
    }

    public String getCPrefix() {
        return CPrefix;
    }

    public long getCfolderLast() {
        return CfolderLast;
    }

    /**
     * For folder cat1 and prefix p this returns /upload/cat1/p.
     */
    public String getPath() {
        return "/upload/" + this.CFolder + "/" + this.CPrefix;
    }

    public float getLinkXOffset() {
        return linkXOffset;
    }

    public float getLinkYOffset() {
        return linkYOffset;
    }

    public float getLinkWidth() {
        return linkWidth;
    }

    public float getLinkHeight() {
        return linkHeight;
    }

    public String getUri() {
        return uri;
    }

    /**
     * Builds a new PdfDownloadInfo from the folder, prefix and title on each call.
     */
    public PdfDownloadInfo getDownloadInfo() {
        return new PdfDownloadInfo(this.getCFolder(),
                this.getCPrefix(),
                this.getTitle());
    }

    /**
     * The local path comes from the download info, so it depends on the same folder, prefix and
     * title.
     */
    public File getLocalFile() {
        return new File(this.getDownloadInfo().getLocalPath());
    }

    public String getExternalLink() {
        return this.externalLink;
    }

    public int countVideo() {
        return this.video.size();
    }

    /**
     * Counts visible videos whose inclusive range covers the page. A video on pages 3..5 counts
     * for pages 3, 4 and 5 but not 6, and a hidden video never counts.
     */
    public int countVideo(int page) {
        int i = 0;
        for (int j = 0; j < this.video.size(); ++j)
            if (this.video.get(j).getFromPage() <= page
                    && page <= this.video.get(j).getToPage()
                    && this.video.get(j).isVisible())
                ++i;
        return i;
    }

    /**
     * Uses the same filter as countVideo(page) and returns the matches in insertion order as a new
     * list.
     */
    public ArrayList<Video> getMovies(int page) {
        ArrayList<Video> array = new ArrayList<Video>();
        for (int j = 0; j < this.video.size(); ++j)
            if (this.video.get(j).getFromPage() <= page
                    && page <= this.video.get(j).getToPage()
                    && this.video.get(j).isVisible())
                array.add(this.video.get(j));
        return array;
    }

    public int countGallery() {
        return this.gallery.size();
    }

    /**
     * Same inclusive, visible-only test as countVideo(page), applied to galleries.
     */
    public int countGallery(int page) {
        int i = 0;
        for (int j = 0; j < this.gallery.size(); ++j)
            if (this.gallery.get(j).getFromPage() <= page
                    && page <= this.gallery.get(j).getToPage()
                    && this.gallery.get(j).isVisible())
                ++i;
        return i;
    }

    /**
     * Returns a new list of matching galleries in insertion order; the list is empty when no
     * gallery matches.
     */
    public ArrayList<Gallery> getGallery(int page) {
        ArrayList<Gallery> array = new ArrayList<Gallery>();
        for (int j = 0; j < this.gallery.size(); ++j)
            if (this.gallery.get(j).getFromPage() <= page
                    && page <= this.gallery.get(j).getToPage()
                    && this.gallery.get(j).isVisible())
                array.add(this.gallery.get(j));

        return array;
    }

    public int countPDF() {
        return this.pdf.size();
    }

    /**
     * Same inclusive, visible-only test as countVideo(page), applied to PDFs.
     */
    public int countPDF(int page) {
        int i = 0;
        for (int j = 0; j < this.pdf.size(); ++j)
            if (this.pdf.get(j).getFromPage() <= page
                    && page <= this.pdf.get(j).getToPage()
                    && this.pdf.get(j).isVisible())
                ++i;

        return i;
    }

    /**
     * Returns a new list of matching PDFs in insertion order.
     */
    public ArrayList<PDF> getPDF(int page) {
        ArrayList<PDF> array = new ArrayList<>();
        for (int j = 0; j < this.pdf.size(); ++j)
            if (this.pdf.get(j).getFromPage() <= page
                    && page <= this.pdf.get(j).getToPage()
                    && this.pdf.get(j).isVisible())
                array.add(this.pdf.get(j));
        return array;
    }

    /**
     * Drops a video whose getMovie value equals one already held, so the first one added is kept.
     * addPDF and addGallery append without this check.
     */
    public void addVideo(Video video) {
        for (int i = 0; i < this.video.size(); ++i)
            if (this.video.get(i).getMovie().equals(video.getMovie()))
                return;
        this.video.add(video);
    }

    public void addPDF(PDF pdf) {
        this.pdf.add(pdf);
    }

    public void addGallery(Gallery gallery) {
        this.gallery.add(gallery);
    }

    /**
     * On first use, collects every page covered by any video, visible or not, without duplicates.
     * The answer also needs countVideo(page) > 0, which applies the visibility test. For example,
     * a visible video on 2..3 and a hidden one on 3..4 index pages 2, 3 and 4, yet page 4 gives
     * false.
     */
    public boolean hasVideo(int page) {
        if (this.pagineVideo == null) {
            this.pagineVideo = new ArrayList<>();
            for (int i = 0; i < this.video.size(); ++i) {
                Video v = this.video.get(i);
                for (int j = v.getFromPage(); j <= v.getToPage(); ++j)
                    if (!this.pagineVideo.contains(j))
                        this.pagineVideo.add(j);
            }
        }
        return this.pagineVideo.contains(page) && this.countVideo(page) > 0;
    }

    /**
     * Same on-demand page index and visibility check as hasVideo, built from the galleries.
     */
    public boolean hasGallery(int page) {
        if (this.pagineGallery == null) {
            this.pagineGallery = new ArrayList<>();
            for (int i = 0; i < this.gallery.size(); ++i) {
                Gallery g = this.gallery.get(i);
                for (int j = g.getFromPage(); j <= g.getToPage(); ++j)
                    if (!this.pagineGallery.contains(j))
                        this.pagineGallery.add(j);
            }
        }
        return this.pagineGallery.contains(page)
                && this.countGallery(page) > 0;
    }

    /**
     * Same on-demand page index and visibility check as hasVideo, built from the PDFs.
     */
    public boolean hasPDF(int page) {
        if (this.paginePDF == null) {
            this.paginePDF = new ArrayList<>();
            for (int i = 0; i < this.pdf.size(); ++i) {
                PDF p = this.pdf.get(i);
                for (int j = p.getFromPage(); j <= p.getToPage(); ++j)
                    if (!this.paginePDF.contains(j))
                        this.paginePDF.add(j);
            }
        }
        return this.paginePDF.contains(page) && this.countPDF(page) > 0;
    }
}
