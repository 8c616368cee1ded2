/*
 * Caches the draw info computed for each page's links, keyed by page index, so a decorated page
 * need not be rebuilt. Callers test isPageCached, store a page with cachePage and then fetch each
 * link's info by URI with getLinkInfo; clearCache drops every page.
 */
package it.weblink.catalogs.pdfviewer.drawings;

import com.shockwave.pdfium.PdfDocument;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The product draw information of the links of each page already decorated (page index -> links).
 */
public class PdfDrawInfoCache {

    private final HashMap<Integer, List<PdfLinkDrawInfo>> pages = new HashMap<>();

    public void clearCache() {
        pages.clear();
    }

    public boolean isPageCached(int pageIndex) {
        return pages.containsKey(pageIndex);
    }

    /**
     * Replaces any list already stored for that page index.
     */
    public void cachePage(int pageIndex, List<PdfLinkDrawInfo> linksInfo) {
        pages.put(pageIndex, linksInfo);
    }

    /**
     * Compares URIs with Objects.equals, so a null link URI matches a stored null URI. It returns
     * the first match, or null when the page isn't cached or no URI matches.
     */
    public PdfLinkDrawInfo getLinkInfo(int pageIndex, PdfDocument.Link link) {
        List<PdfLinkDrawInfo> linksInfo = pages.get(pageIndex);
        if (linksInfo != null) {
            for (PdfLinkDrawInfo info : linksInfo) {
                if (Objects.equals(info.uri, link.getUri())) {
                    return info;
                }
            }
        }
        return null;
    }
}
