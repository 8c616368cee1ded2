/*
 * Binds the fragment_device_info layout, whose root is a RelativeLayout, to one image button and
 * five text views, all required. Both inflate overloads end in bind, which finds each view by id
 * under the root in field order. The object is built only after every lookup succeeds. The first
 * view that cannot be found aborts binding with a NullPointerException carrying that view's
 * resource name, so a returned instance never holds a null field.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentDeviceInfoBinding implements ViewBinding {
  /**
   * The view given to bind, cast to RelativeLayout and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton imageButtonDeviceSendMail;

  @NonNull
  public final TextView textViewDeviceBrand;

  @NonNull
  public final TextView textViewDeviceID;

  @NonNull
  public final TextView textViewDeviceManufacturer;

  @NonNull
  public final TextView textViewDeviceModel;

  @NonNull
  public final TextView textViewDeviceVersion;

  /**
   * Private, and called only from bind after all six null checks have passed.
   */
  private FragmentDeviceInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton imageButtonDeviceSendMail, @NonNull TextView textViewDeviceBrand,
      @NonNull TextView textViewDeviceID, @NonNull TextView textViewDeviceManufacturer,
      @NonNull TextView textViewDeviceModel, @NonNull TextView textViewDeviceVersion) {
    this.rootView = rootView;
    this.imageButtonDeviceSendMail = imageButtonDeviceSendMail;
    this.textViewDeviceBrand = textViewDeviceBrand;
    this.textViewDeviceID = textViewDeviceID;
    this.textViewDeviceManufacturer = textViewDeviceManufacturer;
    this.textViewDeviceModel = textViewDeviceModel;
    this.textViewDeviceVersion = textViewDeviceVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; addView below does it only when asked, and attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.imageButtonDeviceSendMail;
      ImageButton imageButtonDeviceSendMail = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonDeviceSendMail == null) {
        break missingId;
      }

      id = R.id.textViewDeviceBrand;
      TextView textViewDeviceBrand = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceBrand == null) {
        break missingId;
      }

      id = R.id.textViewDeviceID;
      TextView textViewDeviceID = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceID == null) {
        break missingId;
      }

      id = R.id.textViewDeviceManufacturer;
      TextView textViewDeviceManufacturer = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceManufacturer == null) {
        break missingId;
      }

      id = R.id.textViewDeviceModel;
      TextView textViewDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceModel == null) {
        break missingId;
      }

      id = R.id.textViewDeviceVersion;
      TextView textViewDeviceVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewDeviceVersion == null) {
        break missingId;
      }

      // Only reached when all six lookups returned a view.
      return new FragmentDeviceInfoBinding((RelativeLayout) rootView, imageButtonDeviceSendMail,
          textViewDeviceBrand, textViewDeviceID, textViewDeviceManufacturer, textViewDeviceModel,
          textViewDeviceVersion);
    }
    // id still holds the lookup that failed. For example, a missing textViewDeviceModel, with the
    // first four views found, yields a message ending in ":id/textViewDeviceModel".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
