package it.weblink.catalogs.models;

import com.google.gson.internal.LinkedTreeMap;

import it.weblink.utils.SharedData;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Represents a PDF present inside a catalog.
 * It contains all the data to generate a full display of the linked document.
 * </p>
 */
public class PDF implements Serializable {
    private final int fromPage;
    private final int toPage;
    private final ArrayList<LinkedTreeMap<String, Object>> linkedContent;
    private final boolean Private;
    private final boolean Private2;
    private final String title;


    /**
     * Constructor in which all the necessary data is passed to represent the pdf.
     *
     * @param fromPage      First page where the link is shown
     * @param toPage        Last page where the link is shown
     * @param linkedContent Content of the PDF
     * @param iPrivate      Private flag of the pdf
     * @param iPrivate2     Private2 flag of the pdf
     * @param title         Title of the pdf
     */
    public PDF(int fromPage, int toPage, ArrayList<LinkedTreeMap<String, Object>> linkedContent, boolean iPrivate, boolean iPrivate2, String title) {
        this.fromPage = fromPage;
        this.toPage = toPage;
        this.linkedContent = linkedContent;
        this.Private = iPrivate;
        this.Private2 = iPrivate2;
        this.title = title;
    }


    /**
     * Checks the visibility of the pdf from its private flags and the current login state.
     * True = visible
     * False = not visible
     *
     * @return true (visible) or false (not visible)
     */
    public boolean isVisible() {
        // No flags means visible, Private needs either login, and Private2 needs seLogin2. The
        // login flags are static and read on each call, so the result can change after a login
        // change.
        if (!this.Private && !this.Private2) return true;

        if (this.Private && SharedData.seLogin1)
            return true;

        if (this.Private && SharedData.seLogin2)
            return true;

        return this.Private2 && SharedData.seLogin2;
    }

    /**
     * Returns the first page to display the pdf
     *
     * @return First page to display the pdf
     */
    public int getFromPage() {
        return fromPage;
    }


    /**
     * Returns the last page to display the pdf
     *
     * @return Last page to display the pdf
     */
    public int getToPage() {
        return toPage;
    }


    /**
     * Return of the pdf title
     *
     * @return Title of the pdf
     */
    public String getTitle() {
        return title;
    }


    /**
     * Returns the pdf prefix
     *
     * @return CPrefix of the pdf
     */
    public String getCPrefix() {
        // Every linked-content getter reads only the first map. An empty list throws
        // IndexOutOfBoundsException, and a missing required key throws NullPointerException on
        // toString.
        return linkedContent.get(0).get("CPrefix").toString();
    }


    /**
     * Returns the folder of the pdf
     *
     * @return CFolder of the pdf
     */
    public String getCFolder() {
        return linkedContent.get(0).get("CFolder").toString();
    }


    /**
     * Returns the uri of the pdf
     *
     * @return uri of the pdf
     */
    public String getUri() {
        return linkedContent.get(0).get("uri").toString();
    }


    /**
     * Returns the CfolderLast value of the pdf, rounded
     *
     * @return CfolderLast of the pdf
     */
    public long getCfolderLast() {
        // Gson stores JSON numbers as Double, so this cast expects one. Math.round returns a long,
        // so 7.5 becomes 8 and 7.0 becomes 7.
        return Math.round((Double) linkedContent.get(0).get("CfolderLast"));
    }


    /**
     * Returns the first page of the pdf doc
     *
     * @return First page of the pdf in doc
     */
    public int getFirstPage() {
        // FirstN, like LastN below, must render as a whole number such as "3". A value rendering
        // as "3.0" makes parseInt throw NumberFormatException.
        return Integer.parseInt(linkedContent.get(0).get("FirstN").toString());
    }


    /**
     * Returns the last page of the pdf in doc
     *
     * @return Last page of the pdf in doc
     */
    public int getLastPage() {
        return Integer.parseInt(linkedContent.get(0).get("LastN").toString());
    }


    /**
     * Returns the x offset of the pdf
     *
     * @return X offset of the pdf
     */
    public String getLinkXOffset() {
        // A missing offset falls back to "0". A missing width or height falls back to "0.0", and a
        // missing external link to the empty string.
        return linkedContent.get(0).get("LinkXOffset") == null ? "0" : linkedContent.get(0).get("LinkXOffset").toString();
    }


    /**
     * Returns the y offset of the pdf
     *
     * @return Y offset of the pdf
     */
    public String getLinkYOffset() {
        return linkedContent.get(0).get("LinkYOffset") == null ? "0" : linkedContent.get(0).get("LinkYOffset").toString();
    }


    /**
     * Returns the width of the pdf
     *
     * @return Pdf width
     */
    public String getLinkWidth() {
        return linkedContent.get(0).get("LinkWidth") != null ? linkedContent.get(0).get("LinkWidth").toString() : "0.0";
    }


    /**
     * Returns the height of the pdf
     *
     * @return Pdf height
     */
    public String getLinkHeight() {
        return linkedContent.get(0).get("LinkHeight") != null ? linkedContent.get(0).get("LinkHeight").toString() : "0.0";
    }


    /**
     * Returns an external pdf link
     *
     * @return External pdf link
     */
    public String getExternalLink() {
        return linkedContent.get(0).get("ExternalLink") != null ? linkedContent.get(0).get("ExternalLink").toString() : "";
    }


    /**
     * Returns the pdf object converted to an iCatalog object
     *
     * @return iCatalog object (equivalent to pdf)
     */
    public Catalog getCatalog() {
        // The catalog takes its page range from FirstN and LastN in the linked content, not from
        // fromPage and toPage. It passes null as the last argument.
        return new Catalog(getFirstPage(), getLastPage(), getTitle(), getCFolder(), getCPrefix(), getUri(), getCfolderLast(), getLinkXOffset(), getLinkYOffset(), getLinkWidth(), getLinkHeight(), getExternalLink(), null);
    }

}
