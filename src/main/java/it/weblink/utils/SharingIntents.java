package it.weblink.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.print.PrintManager;

import androidx.core.content.FileProvider;

import it.weblink.catalogs.models.Catalog;
import it.weblink.firebase.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class SharingIntents {

	/**
	 * Apre uno share intent filtrato su immagine png
	 * @param ctx il context
	 * @param pureFileImage il file image
	 */
	public static void openImageSharing(Context ctx, File pureFileImage) throws FileNotFoundException {
		// Fails before building the content URI, so no chooser opens for a file that is not there.
		if(!pureFileImage.exists()) throw new FileNotFoundException();

		ArrayList<File> fileImages = new ArrayList<>();
		fileImages.add(pureFileImage);

		// The authority must match the FileProvider declared for the app; getUriForFile throws
		// IllegalArgumentException for a file outside its configured paths.
		String authority = ctx.getApplicationContext().getPackageName() + ".it.weblink.utils.provider";

		Uri uri = FileProvider.getUriForFile(ctx, authority, pureFileImage);

		//Create the send intent
		Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

		//Set the MIME type
		shareIntent.setType("image/png");

		//Add the attachment by specifying a reference to our custom ContentProvider
		//and the specific file of interest
		shareIntent.putExtra(Intent.EXTRA_STREAM, uri);

		ctx.startActivity(Intent.createChooser(shareIntent, "Share image using"));
	}

	/**
	 * Apre l'activity email condividendo un pdf
	 * @param ctx context
	 * @param iRemotePath path remoto
	 * @param iTitle titolo del pdf
	 */
	public static void openPdfSharingViaEmail(Context ctx, String iRemotePath, String iTitle) {
		String tSubject = ctx.getResources().getString(R.string.share_pdf_subject);
		// Arguments fill share_pdf_body in order: title, download link (httpHome +
		// urlDownloadCatalogBookmark + remote path), company name.
		String tBody = ctx.getResources().getString(R.string.share_pdf_body, iTitle, ctx.getString(R.string.httpHome) + ctx.getString(R.string.urlDownloadCatalogBookmark) + iRemotePath, ctx.getString(R.string.nome_azienda_privacy));

		// Empty recipient list so the user picks the address; null files means no EXTRA_STREAM is
		// added.
		SharingIntents.openEmailSharing(ctx, new String[]{}, tSubject, tBody, null);
	}

	/**
	 * Apre l'activity email condividendo una pagina di un pdf
	 * @param ctx context
	 * @param iCatalog catalogo
	 * @param pagina numero della pagina
	 */
	public static void openPdfPageSharingViaEmail(Context ctx, Catalog iCatalog, int pagina) {
		String tSubject = ctx.getResources().getString(R.string.share_pdf_subject);
		// The page link is httpHome + catalog path + page + ".pdf"; for example, path "cat/" and
		// page 3 give "cat/3.pdf" after httpHome.
		String tBody = ctx.getResources().getString(R.string.share_pdf_page_body, iCatalog.getTitle(), pagina, ctx.getString(R.string.httpHome) + iCatalog.getPath() + pagina + ".pdf", ctx.getString(R.string.nome_azienda_privacy));

		SharingIntents.openEmailSharing(ctx, new String[]{}, tSubject, tBody, null);
	}

	/**
	 * Crea uno share intent filtrato su email
	 * @param iContext il context
	 * @param iEmail l'indirizzo email
	 * @param iSubject l'oggetto dell'email
	 * @param iBody il corpo dell'email
	 * @param iFiles (lista di File opzionale)
	 */
	public static void openEmailSharing(Context iContext, String[] iEmail, String iSubject, String iBody, List<File> iFiles) {
		// Raised before the chooser leaves the app and never reset in this method.
		SharedData.disattivaRefresh = true;
		// ACTION_SEND_MULTIPLE is used even without files, so EXTRA_STREAM can carry a list.
		final Intent emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
		emailIntent.setType("text/plain");
		if(iEmail!=null) emailIntent.putExtra(Intent.EXTRA_EMAIL, iEmail);
		if(iSubject!=null) emailIntent.putExtra(Intent.EXTRA_SUBJECT, iSubject);
		if(iBody!=null) emailIntent.putExtra(Intent.EXTRA_TEXT, iBody);

		if(iFiles!=null) {
			ArrayList<Uri> tUris = new ArrayList<Uri>();

			for(File tFile : iFiles) {
				// Missing files are skipped silently; if none exist, an empty list is still
				// attached.
				if(tFile.exists()) {
					String tAuthority = iContext.getApplicationContext().getPackageName()+".it.weblink.utils.provider";
					Uri tUri = FileProvider.getUriForFile(iContext, tAuthority, tFile);
					tUris.add(tUri);
				}
			}

			// Lets the receiving app read the content URIs.
			emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

			emailIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, tUris);
		}

		iContext.startActivity(Intent.createChooser(emailIntent, iContext.getResources().getString(R.string.send_email_by)));
	}

	/**
	 * Stampa un file pdf
	 *
	 * @param iContext contesto
	 * @param iPdf file
	 * @param iTitle titolo della stampa
	 */
	public static void printDocument(Context iContext, File iPdf, String iTitle) {
		PrintManager printManager = (PrintManager) iContext.getSystemService(Context.PRINT_SERVICE);

		// With no print service, nothing happens and the caller is not told.
		if(printManager!=null) {
			printManager.print(iTitle,  new CustomPrintDocumentAdapter(iPdf), null);
		}
	}
}
