/*
 * Binds the fragment_pdf layout. bind looks up nine required children of a FrameLayout root by id,
 * one after another, and builds the instance through the private constructor only when all of them
 * are found. The first id not found ends the lookups and is reported by name in a
 * NullPointerException. The two inflate overloads create the tree, optionally add it to a parent,
 * and then delegate to bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFViewDrawable;

import it.weblink.firebase.R;

public final class FragmentPdfBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button downloadButton;

  @NonNull
  public final RelativeLayout galleryAttachmentView;

  @NonNull
  public final RelativeLayout pdfAttachmentView;

  @NonNull
  public final PDFViewDrawable pdfView;

  @NonNull
  public final RelativeLayout pdfViewContainer;

  @NonNull
  public final ProgressBar progressView;

  @NonNull
  public final FrameLayout thumbnailContainer;

  /**
   * Typed as PDFViewDrawable, the same type as pdfView, so code using this field gets that class's
   * API and not a RecyclerView's.
   */
  @NonNull
  public final PDFViewDrawable thumbnailRecyclerView;

  @NonNull
  public final RelativeLayout videoAttachmentView;

  private FragmentPdfBinding(@NonNull FrameLayout rootView, @NonNull Button downloadButton,
      @NonNull RelativeLayout galleryAttachmentView, @NonNull RelativeLayout pdfAttachmentView,
      @NonNull PDFViewDrawable pdfView, @NonNull RelativeLayout pdfViewContainer,
      @NonNull ProgressBar progressView, @NonNull FrameLayout thumbnailContainer,
      @NonNull PDFViewDrawable thumbnailRecyclerView,
      @NonNull RelativeLayout videoAttachmentView) {
    this.rootView = rootView;
    this.downloadButton = downloadButton;
    this.galleryAttachmentView = galleryAttachmentView;
    this.pdfAttachmentView = pdfAttachmentView;
    this.pdfView = pdfView;
    this.pdfViewContainer = pdfViewContainer;
    this.progressView = progressView;
    this.thumbnailContainer = thumbnailContainer;
    this.thumbnailRecyclerView = thumbnailRecyclerView;
    this.videoAttachmentView = videoAttachmentView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each break jumps past the return to the throw, with id still set to the lookup that returned
    // null; for example, if progressView is absent the first five lookups pass and id is
    // R.id.progressView.
    missingId: {
      id = R.id.downloadButton;
      Button downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.galleryAttachmentView;
      RelativeLayout galleryAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (galleryAttachmentView == null) {
        break missingId;
      }

      id = R.id.pdfAttachmentView;
      RelativeLayout pdfAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (pdfAttachmentView == null) {
        break missingId;
      }

      id = R.id.pdfView;
      PDFViewDrawable pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.pdfViewContainer;
      RelativeLayout pdfViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (pdfViewContainer == null) {
        break missingId;
      }

      id = R.id.progressView;
      ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.thumbnailContainer;
      FrameLayout thumbnailContainer = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailContainer == null) {
        break missingId;
      }

      id = R.id.thumbnailRecyclerView;
      PDFViewDrawable thumbnailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (thumbnailRecyclerView == null) {
        break missingId;
      }

      id = R.id.videoAttachmentView;
      RelativeLayout videoAttachmentView = ViewBindings.findChildViewById(rootView, id);
      if (videoAttachmentView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only here, so a root of another type fails with
      // ClassCastException only after the lookups have succeeded.
      return new FragmentPdfBinding((FrameLayout) rootView, downloadButton, galleryAttachmentView,
          pdfAttachmentView, pdfView, pdfViewContainer, progressView, thumbnailContainer,
          thumbnailRecyclerView, videoAttachmentView);
    }
    // Converts the numeric id to its resource name, so the message reads like
    // package:id/progressView instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
