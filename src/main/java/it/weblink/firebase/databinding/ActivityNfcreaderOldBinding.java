/*
 * Gives typed, final references to sixteen views of the activity_nfcreader_old layout under a
 * LinearLayout root, among them a platform Switch, an ImageView, a ScrollView and two TextViews.
 * Both inflate overloads pass the new tree to bind, which walks the sixteen ids in a fixed order,
 * returns an instance once all resolve and otherwise throws a NullPointerException naming the
 * first id that was absent. It shares several ids with ActivityNfcreaderBinding, such as
 * button_read, fragment_nfc and toolbar_nfc, but has no buttonXml, expertButtons or
 * maintenanceButton and adds expert_mode_switch, so the two are not interchangeable.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActivityNfcreaderOldBinding implements ViewBinding {
  /**
   * Exposed through getRoot; the cast in bind requires the layout's root element to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonRead;

  @NonNull
  public final LinearLayout buttonsContainer;

  /**
   * Typed as android.widget.Switch; since findChildViewById returns an unchecked generic, a view
   * of another class under expert_mode_switch would fail with ClassCastException at the assignment
   * in bind.
   */
  @NonNull
  public final Switch expertModeSwitch;

  @NonNull
  public final FrameLayout fragmentNfc;

  /**
   * imageView3, linearLayout4 and scrollView2 carry the ids of the same names and are required
   * like every other field, so bind fails if any is dropped from the layout.
   */
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout logIntestation;

  /**
   * Bound to R.id.logText, while logText1 below is bound to R.id.log_text; the field names do not
   * follow the id spelling, so check the id before using either.
   */
  @NonNull
  public final TextView logText;

  /**
   * Bound to R.id.log_text, the id that ActivityNfcreaderBinding exposes as logText.
   */
  @NonNull
  public final TextView logText1;

  @NonNull
  public final ProgressBar progressBarRead;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton showLogButton;

  @NonNull
  public final Toolbar toolbarNfc;

  @NonNull
  public final LinearLayout uiContainer;

  private ActivityNfcreaderOldBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonRead, @NonNull LinearLayout buttonsContainer,
      @NonNull Switch expertModeSwitch, @NonNull FrameLayout fragmentNfc,
      @NonNull ImageView imageView3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout logIntestation, @NonNull TextView logText, @NonNull TextView logText1,
      @NonNull ProgressBar progressBarRead, @NonNull FrameLayout progressContainer,
      @NonNull ScrollView scrollView2, @NonNull ImageButton shareButton,
      @NonNull ImageButton showLogButton, @NonNull Toolbar toolbarNfc,
      @NonNull LinearLayout uiContainer) {
    this.rootView = rootView;
    this.buttonRead = buttonRead;
    this.buttonsContainer = buttonsContainer;
    this.expertModeSwitch = expertModeSwitch;
    this.fragmentNfc = fragmentNfc;
    this.imageView3 = imageView3;
    this.linearLayout4 = linearLayout4;
    this.logIntestation = logIntestation;
    this.logText = logText;
    this.logText1 = logText1;
    this.progressBarRead = progressBarRead;
    this.progressContainer = progressContainer;
    this.scrollView2 = scrollView2;
    this.shareButton = shareButton;
    this.showLogButton = showLogButton;
    this.toolbarNfc = toolbarNfc;
    this.uiContainer = uiContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNfcreaderOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcreaderOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters without attaching; the addView below needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nfcreader_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcreaderOldBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.button_read;
      ImageButton buttonRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.expert_mode_switch;
      Switch expertModeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (expertModeSwitch == null) {
        break missingId;
      }

      id = R.id.fragment_nfc;
      FrameLayout fragmentNfc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfc == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.logIntestation;
      LinearLayout logIntestation = ViewBindings.findChildViewById(rootView, id);
      if (logIntestation == null) {
        break missingId;
      }

      // Two lookups differ only in id spelling, logText first and then log_text; if only the
      // second is missing the message names log_text.
      id = R.id.logText;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.log_text;
      TextView logText1 = ViewBindings.findChildViewById(rootView, id);
      if (logText1 == null) {
        break missingId;
      }

      id = R.id.progressBarRead;
      ProgressBar progressBarRead = ViewBindings.findChildViewById(rootView, id);
      if (progressBarRead == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.show_log_button;
      ImageButton showLogButton = ViewBindings.findChildViewById(rootView, id);
      if (showLogButton == null) {
        break missingId;
      }

      // Held as a plain Toolbar, not a ToolbarBinding, so no nested binding is created.
      id = R.id.toolbar_nfc;
      Toolbar toolbarNfc = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNfc == null) {
        break missingId;
      }

      id = R.id.ui_container;
      LinearLayout uiContainer = ViewBindings.findChildViewById(rootView, id);
      if (uiContainer == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; the LinearLayout cast is the last point
      // where bind can fail.
      return new ActivityNfcreaderOldBinding((LinearLayout) rootView, buttonRead, buttonsContainer,
          expertModeSwitch, fragmentNfc, imageView3, linearLayout4, logIntestation, logText,
          logText1, progressBarRead, progressContainer, scrollView2, shareButton, showLogButton,
          toolbarNfc, uiContainer);
    }
    // For a layout lacking only scrollView2, id holds R.id.scrollView2 here and the message ends
    // with id/scrollView2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
