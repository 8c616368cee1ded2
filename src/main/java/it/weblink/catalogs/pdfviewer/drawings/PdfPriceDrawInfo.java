package it.weblink.catalogs.pdfviewer.drawings;

/**
 * How the product prices are drawn next to their links on the PDF pages.
 */
public class PdfPriceDrawInfo {

    /**
     * none means prices are not drawn at all.
     */
    public enum Position {none, top, bottom, left, right}

    public final int backgroundColor;
    public final int textColor;
    public final int margin;
    /**
     * Not final, unlike the colours and margin: the position can change on an existing instance.
     */
    public Position position;

    public PdfPriceDrawInfo(int backgroundColor, int textColor, int margin, Position position) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.margin = margin;
        this.position = position;
    }
}
