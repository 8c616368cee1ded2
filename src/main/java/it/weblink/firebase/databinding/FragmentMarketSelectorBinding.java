/*
 * Binds a selector layout rooted in a FrameLayout and holds its country and language rows, their
 * spinners and titles, and a download progress bar. inflate creates the view tree and hands it to
 * bind, which looks up all seven children in a fixed order and passes them to the private
 * constructor. If any lookup returns null, no instance is created and a NullPointerException
 * naming the missing id is thrown.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentMarketSelectorBinding implements ViewBinding {
  /**
   * This is the root passed to bind, kept so getRoot can return it as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout countryContainer;

  @NonNull
  public final Spinner countrySpinner;

  @NonNull
  public final TextView countryTitle;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final LinearLayout languageContainer;

  @NonNull
  public final Spinner languageSpinner;

  @NonNull
  public final TextView languageTitle;

  private FragmentMarketSelectorBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout countryContainer, @NonNull Spinner countrySpinner,
      @NonNull TextView countryTitle, @NonNull ProgressBar downloadProgress,
      @NonNull LinearLayout languageContainer, @NonNull Spinner languageSpinner,
      @NonNull TextView languageTitle) {
    this.rootView = rootView;
    this.countryContainer = countryContainer;
    this.countrySpinner = countrySpinner;
    this.countryTitle = countryTitle;
    this.downloadProgress = downloadProgress;
    this.languageContainer = languageContainer;
    this.languageSpinner = languageSpinner;
    this.languageTitle = languageTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout_ attributes on the root element are not turned into layout params.
   * The caller decides where to attach getRoot().
   */
  @NonNull
  public static FragmentMarketSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, whatever attachToParent says. Attaching happens only
    // through the explicit addView call below.
    View root = inflater.inflate(R.layout.fragment_market_selector, parent, false);
    // This branch requires a non-null parent. With null, addView throws NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated from the matching layout, not only one built by inflate. The
   * root must be a FrameLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static FragmentMarketSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from country_container to language_title. A break leaves id set to the id that
    // failed. For example, if download_progress is missing, the first three children are found,
    // the fourth lookup returns null, and the message reports download_progress.
    missingId: {
      id = R.id.country_container;
      LinearLayout countryContainer = ViewBindings.findChildViewById(rootView, id);
      if (countryContainer == null) {
        break missingId;
      }

      id = R.id.country_spinner;
      Spinner countrySpinner = ViewBindings.findChildViewById(rootView, id);
      if (countrySpinner == null) {
        break missingId;
      }

      id = R.id.country_title;
      TextView countryTitle = ViewBindings.findChildViewById(rootView, id);
      if (countryTitle == null) {
        break missingId;
      }

      id = R.id.download_progress;
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, id);
      if (downloadProgress == null) {
        break missingId;
      }

      id = R.id.language_container;
      LinearLayout languageContainer = ViewBindings.findChildViewById(rootView, id);
      if (languageContainer == null) {
        break missingId;
      }

      id = R.id.language_spinner;
      Spinner languageSpinner = ViewBindings.findChildViewById(rootView, id);
      if (languageSpinner == null) {
        break missingId;
      }

      id = R.id.language_title;
      TextView languageTitle = ViewBindings.findChildViewById(rootView, id);
      if (languageTitle == null) {
        break missingId;
      }

      return new FragmentMarketSelectorBinding((FrameLayout) rootView, countryContainer,
          countrySpinner, countryTitle, downloadProgress, languageContainer, languageSpinner,
          languageTitle);
    }
    // The id is turned into a readable resource name so the exception text identifies which child
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
