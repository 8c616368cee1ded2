/*
 * Wraps the activity_activity_notification_detail layout and exposes only its RelativeLayout root;
 * there are no child views to look up, so bind just checks and casts the root.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.weblink.firebase.R;

public final class ActivityActivityNotificationDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ActivityActivityNotificationDetailBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityActivityNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityActivityNotificationDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_activity_notification_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityActivityNotificationDetailBinding bind(@NonNull View rootView) {
    // @NonNull is not checked at runtime, so this explicit test gives a NullPointerException
    // naming the argument instead of failing later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than RelativeLayout throws ClassCastException here.
    return new ActivityActivityNotificationDetailBinding((RelativeLayout) rootView);
  }
}
