/*
 * Checks that catalog pages with attachments show a visible badge and open the matching viewer: a
 * PDF sheet on page 3, a photo gallery on page 5 and a video on page 7. For each one, choose taps
 * the badge and then the first entry of the list it opens. The activity that starts next is built
 * by hand from its intent so its content can be inspected. The same PdfFragment class shows both
 * the catalog and the attached sheet.
 */
package it.weblink.catalogs.pdfviewer.attachments;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.AdapterView;
import android.widget.VideoView;

import androidx.viewpager.widget.ViewPager;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import org.junit.Test;
import org.robolectric.Robolectric;

import it.weblink.catalogs.galleryviewer.GalleryActivity;
import it.weblink.catalogs.pdfviewer.PdfFragment;
import it.weblink.catalogs.videoviewer.PlayerActivity;
import it.weblink.firebase.R;
import menu.CenterView;
import testsupport.App;
import testsupport.AppTest;
import testsupport.Catalogs;

public class PageAttachmentsTest extends AppTest {

	@Test
	public void pagesOpenTheirAttachedPdfGalleryAndVideo() {
		CenterView center = Catalogs.launch("Italia", "it");
		PdfFragment viewer = Catalogs.openCatalog(center, "Cataloghi", "Catalogo generale");
		PDFViewDrawable pages = Catalogs.pdfView(viewer);

		Catalogs.swipeTo(pages, 2); // page 3: the technical sheet of the valves
		// PDF and gallery attachments share the same popover list, while the video uses a grid.
		choose(viewer, R.id.pdfAttachmentView, R.id.listaPopoverPDF);
		PdfAttachmentActivity sheet = Robolectric.buildActivity(PdfAttachmentActivity.class, App.nextStarted(PdfAttachmentActivity.class)).setup().get();
		PdfFragment sheetViewer = (PdfFragment) sheet.getSupportFragmentManager().findFragmentById(R.id.relativeLayoutPDFAttachment);
		// The attached technical sheet has two pages and is shown by the PdfFragment inside the
		// attachment activity.
		assertEquals(2, Catalogs.pdfView(Catalogs.showing(sheet, sheetViewer)).getPageCount());

		Catalogs.swipeTo(pages, 4); // page 5: the installations gallery
		choose(viewer, R.id.galleryAttachmentView, R.id.listaPopoverPDF);
		GalleryActivity gallery = Robolectric.buildActivity(GalleryActivity.class, App.nextStarted(GalleryActivity.class)).setup().get();
		// The gallery pager holds two images.
		assertEquals(2, ((ViewPager) gallery.findViewById(R.id.galleryPager)).getAdapter().getCount());

		Catalogs.swipeTo(pages, 6); // page 7: the video
		choose(viewer, R.id.videoAttachmentView, R.id.gridViewAttachment);
		PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, App.nextStarted(PlayerActivity.class)).setup().get();
		// The player's VideoView is reached as the first child of the content root rather than by
		// an id.
		VideoView video = (VideoView) player.<android.view.ViewGroup>findViewById(android.R.id.content).getChildAt(0);
		// The video plays from the upload path on the company host.
		assertEquals(center.getString(R.string.httpHome) + "/upload/video/montaggio.mp4", shadowOf(video).getVideoURIString());
	}

	/** Taps the page's attachment badge and the first attachment in the list it opens. */
	private static void choose(PdfFragment viewer, int badge, int list) {
		View root = viewer.requireView();
		// The badge must already be visible on this page before it is tapped.
		assertEquals(View.VISIBLE, root.findViewById(badge).getVisibility());
		root.findViewById(badge).performClick();
		AdapterView<?> attachments = root.findViewById(list);
		// A new cell for position 0 is inflated and passed as the clicked view, with both position
		// and id set to 0.
		attachments.performItemClick(attachments.getAdapter().getView(0, null, attachments), 0, 0);
	}
}
