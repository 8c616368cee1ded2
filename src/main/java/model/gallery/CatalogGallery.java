/*
 * Serializable gallery model built from a list of file maps. The folder type chooses Image or
 * Movie, and that choice decides which map keys fill each GalleryItem, kept in list order.
 */
package model.gallery;

import it.weblink.utils.AssetsManager;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;

public class CatalogGallery implements Serializable {
	public String Uri;
	public String Title;
	public GalleryEnum Type;
	public GalleryItem[] Children;
	
	public CatalogGallery(ArrayList<AbstractMap<String, Object>> fileList, String folderType) {
		Children = new GalleryItem[fileList.size()];
		// Type must be set before the loop because each item's picture key and video field depend
		// on it.
		setType(folderType);
		
		for (int i=0; i<fileList.size(); i++) {
			GalleryItem item = new GalleryItem();
			item.Title = (String) fileList.get(i).get("Title");
			// Image galleries use the full ImageUrl entry; any other type, including an unset one,
			// uses the Thumbnail entry.
			item.ImageUrl = (String) fileList.get(i).get((Type == GalleryEnum.Image) ? "ImageUrl" : "Thumbnail");
			item.Uri = (String) fileList.get(i).get("uri");
			if (Type == GalleryEnum.Movie)
				item.VideoUrl = (String) fileList.get(i).get("Movie");
			Children[i] = item;
		}
	}
	
	private void setType(String folderType) {
		// If folderType is neither an image nor a movie type, Type stays null, so items get
		// Thumbnail pictures and no VideoUrl.
		if (AssetsManager.isJsonTypeAnImage(folderType))
			Type = GalleryEnum.Image;
		else if (AssetsManager.isJsonTypeAMovie(folderType))
			Type = GalleryEnum.Movie;
	}
}
