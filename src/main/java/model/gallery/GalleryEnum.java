/*
 * Kind of content a CatalogGallery holds, choosing which keys its items read.
 */
package model.gallery;

import java.io.Serializable;

public enum GalleryEnum implements Serializable {
	Image,
	Movie
}
