/*
 * Gives typed, non-null references to the views of the data_viewer layout, so callers need not
 * look each one up by id. The two inflate methods build the view tree from that layout and pass it
 * to bind. bind finds each required view by id and hands them all to the private constructor. bind
 * can also be called on a tree inflated elsewhere. Once built, the object only holds these
 * references, and getRoot returns the top LinearLayout.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

import librerie_esterne.hlistview.widget.HListView;

public final class DataViewerBinding implements ViewBinding {
  /**
   * This is the top view of the tree. bind casts the given root to LinearLayout before storing it,
   * so any other root type fails there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView BlankImage;

  @NonNull
  public final ProgressBar ProgressBarScrollPreview;

  @NonNull
  public final LinearLayout catalogRootLayout;

  @NonNull
  public final RelativeLayout documentView;

  @NonNull
  public final RelativeLayout imgBtnGallery;

  @NonNull
  public final RelativeLayout imgBtnOtherDocs;

  @NonNull
  public final RelativeLayout imgBtnVideo;

  @NonNull
  public final RelativeLayout layoutPreviewImmagini;

  /**
   * HListView is a class from librerie_esterne. bind's lookup only matches the id, so a view with
   * this id but another class fails the assignment with a ClassCastException.
   */
  @NonNull
  public final HListView listPreviewImmagini;

  @NonNull
  public final ProgressBar startingProgress;

  /**
   * The field is typed as plain View, so any view class carrying this id is accepted.
   */
  @NonNull
  public final View viewPopover;

  /**
   * The constructor is private, so instances come only from bind, and every field is set only
   * after all lookups have succeeded.
   */
  private DataViewerBinding(@NonNull LinearLayout rootView, @NonNull ImageView BlankImage,
      @NonNull ProgressBar ProgressBarScrollPreview, @NonNull LinearLayout catalogRootLayout,
      @NonNull RelativeLayout documentView, @NonNull RelativeLayout imgBtnGallery,
      @NonNull RelativeLayout imgBtnOtherDocs, @NonNull RelativeLayout imgBtnVideo,
      @NonNull RelativeLayout layoutPreviewImmagini, @NonNull HListView listPreviewImmagini,
      @NonNull ProgressBar startingProgress, @NonNull View viewPopover) {
    this.rootView = rootView;
    this.BlankImage = BlankImage;
    this.ProgressBarScrollPreview = ProgressBarScrollPreview;
    this.catalogRootLayout = catalogRootLayout;
    this.documentView = documentView;
    this.imgBtnGallery = imgBtnGallery;
    this.imgBtnOtherDocs = imgBtnOtherDocs;
    this.imgBtnVideo = imgBtnVideo;
    this.layoutPreviewImmagini = layoutPreviewImmagini;
    this.listPreviewImmagini = listPreviewImmagini;
    this.startingProgress = startingProgress;
    this.viewPopover = viewPopover;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DataViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DataViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the add
    // happens below, so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.data_viewer, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DataViewerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break skips the return and falls through to the error path after the block. id is set
    // before each lookup, so at a break it names the view that was not found.
    missingId: {
      id = R.id.BlankImage;
      ImageView BlankImage = ViewBindings.findChildViewById(rootView, id);
      if (BlankImage == null) {
        break missingId;
      }

      id = R.id.ProgressBarScrollPreview;
      ProgressBar ProgressBarScrollPreview = ViewBindings.findChildViewById(rootView, id);
      if (ProgressBarScrollPreview == null) {
        break missingId;
      }

      // catalogRootLayout is the root view itself. The child search looks only below rootView, so
      // the cast supplies it, and the same object is also stored as rootView.
      LinearLayout catalogRootLayout = (LinearLayout) rootView;

      id = R.id.documentView;
      RelativeLayout documentView = ViewBindings.findChildViewById(rootView, id);
      if (documentView == null) {
        break missingId;
      }

      id = R.id.imgBtnGallery;
      RelativeLayout imgBtnGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnGallery == null) {
        break missingId;
      }

      id = R.id.imgBtnOtherDocs;
      RelativeLayout imgBtnOtherDocs = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOtherDocs == null) {
        break missingId;
      }

      id = R.id.imgBtnVideo;
      RelativeLayout imgBtnVideo = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnVideo == null) {
        break missingId;
      }

      id = R.id.layoutPreviewImmagini;
      RelativeLayout layoutPreviewImmagini = ViewBindings.findChildViewById(rootView, id);
      if (layoutPreviewImmagini == null) {
        break missingId;
      }

      id = R.id.listPreviewImmagini;
      HListView listPreviewImmagini = ViewBindings.findChildViewById(rootView, id);
      if (listPreviewImmagini == null) {
        break missingId;
      }

      id = R.id.startingProgress;
      ProgressBar startingProgress = ViewBindings.findChildViewById(rootView, id);
      if (startingProgress == null) {
        break missingId;
      }

      id = R.id.viewPopover;
      View viewPopover = ViewBindings.findChildViewById(rootView, id);
      if (viewPopover == null) {
        break missingId;
      }

      // Every required view was found. The cast of rootView throws ClassCastException if the
      // tree's top view is not a LinearLayout.
      return new DataViewerBinding((LinearLayout) rootView, BlankImage, ProgressBarScrollPreview,
          catalogRootLayout, documentView, imgBtnGallery, imgBtnOtherDocs, imgBtnVideo,
          layoutPreviewImmagini, listPreviewImmagini, startingProgress, viewPopover);
    }
    // Example: if imgBtnVideo is missing, the checks from BlankImage through imgBtnOtherDocs pass
    // and id holds R.id.imgBtnVideo at the break. The message then ends with a resource name
    // ending in id/imgBtnVideo. Only the first missing view is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
