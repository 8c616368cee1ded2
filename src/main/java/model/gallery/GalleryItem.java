/*
 * Serializable entry that CatalogGallery fills with title, picture URL, URI and, for movies, video
 * URL.
 */
package model.gallery;

import android.graphics.Bitmap;

import java.io.Serializable;

public class GalleryItem implements Serializable {
	public long Id;
	public String Title;
	public Bitmap Image;
	public String ImageUrl;
	public String VideoUrl;
	public String Uri;
}
