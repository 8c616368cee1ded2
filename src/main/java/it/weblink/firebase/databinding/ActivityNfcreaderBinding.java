/*
 * Gives typed, final references to thirteen views of the activity_nfcreader layout under a
 * LinearLayout root: five ImageButtons, three nested LinearLayouts, two FrameLayouts, a TextView,
 * a ProgressBar and a Toolbar. Both inflate overloads hand the new tree to bind, which checks the
 * thirteen ids in a fixed order and builds the instance only if all are present, otherwise
 * throwing a NullPointerException with the first missing id's name. Unlike the bindings that use
 * ToolbarBinding, the toolbar here is held directly as an androidx Toolbar. Every field is
 * required, so removing any of these ids from the layout makes bind fail at runtime.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class ActivityNfcreaderBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind obtains it by casting, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonRead;

  @NonNull
  public final ImageButton buttonXml;

  /**
   * buttonsContainer, expertButtons and uiContainer must stay LinearLayouts in the layout; each
   * lookup is an unchecked generic cast, so a view of another class under the same id would throw
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final LinearLayout expertButtons;

  @NonNull
  public final FrameLayout fragmentNfc;

  @NonNull
  public final TextView logText;

  @NonNull
  public final ImageButton maintenanceButton;

  /**
   * progressBarRead and progressContainer are separate required views; the bar is looked up from
   * the root, not through the container.
   */
  @NonNull
  public final ProgressBar progressBarRead;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final ImageButton shareButton;

  @NonNull
  public final ImageButton showLogButton;

  /**
   * Plain Toolbar, so no nested binding is created for it.
   */
  @NonNull
  public final Toolbar toolbarNfc;

  @NonNull
  public final LinearLayout uiContainer;

  private ActivityNfcreaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonRead, @NonNull ImageButton buttonXml,
      @NonNull LinearLayout buttonsContainer, @NonNull LinearLayout expertButtons,
      @NonNull FrameLayout fragmentNfc, @NonNull TextView logText,
      @NonNull ImageButton maintenanceButton, @NonNull ProgressBar progressBarRead,
      @NonNull FrameLayout progressContainer, @NonNull ImageButton shareButton,
      @NonNull ImageButton showLogButton, @NonNull Toolbar toolbarNfc,
      @NonNull LinearLayout uiContainer) {
    this.rootView = rootView;
    this.buttonRead = buttonRead;
    this.buttonXml = buttonXml;
    this.buttonsContainer = buttonsContainer;
    this.expertButtons = expertButtons;
    this.fragmentNfc = fragmentNfc;
    this.logText = logText;
    this.maintenanceButton = maintenanceButton;
    this.progressBarRead = progressBarRead;
    this.progressContainer = progressContainer;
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
  public static ActivityNfcreaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNfcreaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent supply layout parameters; the separate
    // addView below then requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_nfcreader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNfcreaderBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    // The order of checks decides the message: if share_button and ui_container were both missing,
    // id would still hold R.id.share_button when the block is left, and only that id is reported.
    missingId: {
      id = R.id.button_read;
      ImageButton buttonRead = ViewBindings.findChildViewById(rootView, id);
      if (buttonRead == null) {
        break missingId;
      }

      id = R.id.button_xml;
      ImageButton buttonXml = ViewBindings.findChildViewById(rootView, id);
      if (buttonXml == null) {
        break missingId;
      }

      id = R.id.buttons_container;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.expert_buttons;
      LinearLayout expertButtons = ViewBindings.findChildViewById(rootView, id);
      if (expertButtons == null) {
        break missingId;
      }

      id = R.id.fragment_nfc;
      FrameLayout fragmentNfc = ViewBindings.findChildViewById(rootView, id);
      if (fragmentNfc == null) {
        break missingId;
      }

      id = R.id.log_text;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.maintenance_button;
      ImageButton maintenanceButton = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceButton == null) {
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

      // All thirteen lookups have passed here, so the constructor receives only non-null views.
      return new ActivityNfcreaderBinding((LinearLayout) rootView, buttonRead, buttonXml,
          buttonsContainer, expertButtons, fragmentNfc, logText, maintenanceButton, progressBarRead,
          progressContainer, shareButton, showLogButton, toolbarNfc, uiContainer);
    }
    // getResourceName gives the full package:id/entry form, e.g. one ending in id/share_button for
    // the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
