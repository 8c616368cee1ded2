package it.weblink.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import it.weblink.firebase.R;

import java.io.File;

public class Thumbnail {

	/**
	 * Carica l'immagine placeholder oppure l'anteprima se esiste
	 */
	public static void loadThumbPDF(Context iCtx, ImageView iImg, String iPath) {

		File f = new File(iPath);
		//se l'immagine esiste carica l'immagine
		if(f.exists()) {
			// decodeFile returns null for an undecodable file, which leaves the view empty instead
			// of showing the placeholder.
			iImg.setImageBitmap(BitmapFactory.decodeFile(iPath));
		} else { //se non esiste carica il placholder
			iImg.setImageDrawable(ContextCompat.getDrawable(iCtx, R.drawable.gray_pdf_placeholder));
		}

	}

}
