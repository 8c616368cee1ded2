/*
 * Lets the bookmark list ask its host to open a bookmark or edit one.
 */
package it.weblink.catalogs.pdfbookmarks;

import it.weblink.catalogs.models.Catalog;

public interface BookmarkCatalogoListener {
    void apriBookmark(int firstPage, int lastPage, int pagetot, int pagenr, String padre, String path, Catalog scarica);

    void modificaBookmark(int idBookmark);

}
