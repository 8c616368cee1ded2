/*
 * Binds the views of the fragment_start_screen layout, a background image plus text views for
 * version details, to typed fields. The inflate methods create the layout and hand its root to
 * bind. Bind can also be called directly on an existing view. Bind looks up every required child
 * by id in a fixed order and throws as soon as one is missing, so a returned binding always has
 * all fields set.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentStartScreenBinding implements ViewBinding {
  /**
   * The layout root, also exposed as layBackground and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final TextView appVersionNumber;

  @NonNull
  public final TextView appVersionTitle;

  @NonNull
  public final TextView buildVersion;

  @NonNull
  public final TextView buildVersionTitle;

  @NonNull
  public final LinearLayout containerVersions;

  @NonNull
  public final RelativeLayout layBackground;

  @NonNull
  public final ImageView sfondoStartScreen;

  /**
   * Private, so only bind creates instances, after all lookups have succeeded.
   */
  private FragmentStartScreenBinding(@NonNull RelativeLayout rootView, @NonNull TextView appVersion,
      @NonNull TextView appVersionNumber, @NonNull TextView appVersionTitle,
      @NonNull TextView buildVersion, @NonNull TextView buildVersionTitle,
      @NonNull LinearLayout containerVersions, @NonNull RelativeLayout layBackground,
      @NonNull ImageView sfondoStartScreen) {
    this.rootView = rootView;
    this.appVersion = appVersion;
    this.appVersionNumber = appVersionNumber;
    this.appVersionTitle = appVersionTitle;
    this.buildVersion = buildVersion;
    this.buildVersionTitle = buildVersionTitle;
    this.containerVersions = containerVersions;
    this.layBackground = layBackground;
    this.sfondoStartScreen = sfondoStartScreen;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStartScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStartScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, which bind expects. The view is
    // attached by hand only on request, and a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_start_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStartScreenBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. Because id is
    // assigned before each search, it still holds the id that failed. For example, a missing
    // buildVersion leaves id at R.id.buildVersion.
    missingId: {
      id = R.id.appVersion;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.appVersionNumber;
      TextView appVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (appVersionNumber == null) {
        break missingId;
      }

      id = R.id.appVersionTitle;
      TextView appVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (appVersionTitle == null) {
        break missingId;
      }

      id = R.id.buildVersion;
      TextView buildVersion = ViewBindings.findChildViewById(rootView, id);
      if (buildVersion == null) {
        break missingId;
      }

      id = R.id.buildVersionTitle;
      TextView buildVersionTitle = ViewBindings.findChildViewById(rootView, id);
      if (buildVersionTitle == null) {
        break missingId;
      }

      id = R.id.containerVersions;
      LinearLayout containerVersions = ViewBindings.findChildViewById(rootView, id);
      if (containerVersions == null) {
        break missingId;
      }

      // layBackground needs no search or null check because it is the root itself. The cast fails
      // with ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout layBackground = (RelativeLayout) rootView;

      id = R.id.sfondoStartScreen;
      ImageView sfondoStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (sfondoStartScreen == null) {
        break missingId;
      }

      return new FragmentStartScreenBinding((RelativeLayout) rootView, appVersion, appVersionNumber,
          appVersionTitle, buildVersion, buildVersionTitle, containerVersions, layBackground,
          sfondoStartScreen);
    }
    // Runs only after a break. The resource name built from id turns the failure into a readable
    // NullPointerException instead of a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
