/*
 * Binds the fragment_pdf_price_settings layout: a LinearLayout root holding five ImageButtons
 * whose ids name bottom, left, none, right and top price positions. bind fetches the buttons in
 * that order, stops at the first one not found and throws a NullPointerException naming it;
 * otherwise it passes all five to the private constructor. Both inflate overloads create the tree
 * and then call bind, attaching to a parent first when asked.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentPdfPriceSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton pricePositionBottomButton;

  @NonNull
  public final ImageButton pricePositionLeftButton;

  @NonNull
  public final ImageButton pricePositionNoneButton;

  @NonNull
  public final ImageButton pricePositionRightButton;

  @NonNull
  public final ImageButton pricePositionTopButton;

  /**
   * Private constructor; bind is its only caller and has already checked that every button is
   * non-null.
   */
  private FragmentPdfPriceSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton pricePositionBottomButton,
      @NonNull ImageButton pricePositionLeftButton,
      @NonNull ImageButton pricePositionNoneButton,
      @NonNull ImageButton pricePositionRightButton,
      @NonNull ImageButton pricePositionTopButton) {
    this.rootView = rootView;
    this.pricePositionBottomButton = pricePositionBottomButton;
    this.pricePositionLeftButton = pricePositionLeftButton;
    this.pricePositionNoneButton = pricePositionNoneButton;
    this.pricePositionRightButton = pricePositionRightButton;
    this.pricePositionTopButton = pricePositionTopButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPdfPriceSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPdfPriceSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so addView below is the single place the root joins the parent;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_pdf_price_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPdfPriceSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in alphabetical order of the button names, and that order decides the error:
      // if both Left and Top are missing, id stops at R.id.pricePositionLeftButton and only that
      // one is reported.
      id = R.id.pricePositionBottomButton;
      ImageButton pricePositionBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (pricePositionBottomButton == null) {
        break missingId;
      }

      id = R.id.pricePositionLeftButton;
      ImageButton pricePositionLeftButton = ViewBindings.findChildViewById(rootView, id);
      if (pricePositionLeftButton == null) {
        break missingId;
      }

      id = R.id.pricePositionNoneButton;
      ImageButton pricePositionNoneButton = ViewBindings.findChildViewById(rootView, id);
      if (pricePositionNoneButton == null) {
        break missingId;
      }

      id = R.id.pricePositionRightButton;
      ImageButton pricePositionRightButton = ViewBindings.findChildViewById(rootView, id);
      if (pricePositionRightButton == null) {
        break missingId;
      }

      id = R.id.pricePositionTopButton;
      ImageButton pricePositionTopButton = ViewBindings.findChildViewById(rootView, id);
      if (pricePositionTopButton == null) {
        break missingId;
      }

      // The root is cast only after the five lookups pass, so a root that is not a LinearLayout
      // fails here with ClassCastException rather than with the missing-view error.
      return new FragmentPdfPriceSettingsBinding((LinearLayout) rootView, pricePositionBottomButton,
          pricePositionLeftButton, pricePositionNoneButton, pricePositionRightButton,
          pricePositionTopButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
