/*
 * Binds the popup login panel: a LinearLayout root containing username and password fields, login,
 * sign-up, forgot-password and privacy policy buttons, a privacy check image, and the frames and
 * layouts around them. inflate builds the tree from R.layout.layout_popup_login and passes it to
 * bind, which checks every required child by id before building the holder. The root also serves
 * as the layoutLogin field, so that field and getRoot return the same object. Changing the root
 * element's type in the layout breaks both LinearLayout casts in bind.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class LayoutPopupLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnForgotPassword;

  @NonNull
  public final ImageButton hideLoginButton;

  @NonNull
  public final FrameLayout hideLoginButtonFrame;

  /**
   * Same object as rootView. It is not looked up by id, so it can never be the cause of a
   * missing-view error.
   */
  @NonNull
  public final LinearLayout layoutLogin;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginVisibleLayout;

  @NonNull
  public final EditText passworkEditText;

  @NonNull
  public final Button privacyPolicyButton;

  @NonNull
  public final ImageView privacyPolicyCheck;

  @NonNull
  public final Button signupButton;

  /**
   * Found under R.id.signup_separator. The id uses an underscore while the field is camelCase, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final FrameLayout signupSeparator;

  @NonNull
  public final EditText usernameEditText;

  private LayoutPopupLoginBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnForgotPassword, @NonNull ImageButton hideLoginButton,
      @NonNull FrameLayout hideLoginButtonFrame, @NonNull LinearLayout layoutLogin,
      @NonNull Button loginButton, @NonNull LinearLayout loginVisibleLayout,
      @NonNull EditText passworkEditText, @NonNull Button privacyPolicyButton,
      @NonNull ImageView privacyPolicyCheck, @NonNull Button signupButton,
      @NonNull FrameLayout signupSeparator, @NonNull EditText usernameEditText) {
    this.rootView = rootView;
    this.btnForgotPassword = btnForgotPassword;
    this.hideLoginButton = hideLoginButton;
    this.hideLoginButtonFrame = hideLoginButtonFrame;
    this.layoutLogin = layoutLogin;
    this.loginButton = loginButton;
    this.loginVisibleLayout = loginVisibleLayout;
    this.passworkEditText = passworkEditText;
    this.privacyPolicyButton = privacyPolicyButton;
    this.privacyPolicyCheck = privacyPolicyCheck;
    this.signupButton = signupButton;
    this.signupSeparator = signupSeparator;
    this.usernameEditText = usernameEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root here; the later addView call does the
    // attaching. Passing attachToParent true with a null parent therefore throws on that call.
    View root = inflater.inflate(R.layout.layout_popup_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Eleven children are looked up in field order. The first one that is null stops the search,
    // and id still holds its resource id for the message below.
    missingId: {
      id = R.id.btnForgotPassword;
      Button btnForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (btnForgotPassword == null) {
        break missingId;
      }

      id = R.id.hideLoginButton;
      ImageButton hideLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (hideLoginButton == null) {
        break missingId;
      }

      id = R.id.hideLoginButtonFrame;
      FrameLayout hideLoginButtonFrame = ViewBindings.findChildViewById(rootView, id);
      if (hideLoginButtonFrame == null) {
        break missingId;
      }

      // The root is cast rather than searched, since the layoutLogin view is the root. A root that
      // is not a LinearLayout fails here with a ClassCastException before the remaining lookups
      // run.
      LinearLayout layoutLogin = (LinearLayout) rootView;

      id = R.id.loginButton;
      Button loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.loginVisibleLayout;
      LinearLayout loginVisibleLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginVisibleLayout == null) {
        break missingId;
      }

      id = R.id.passworkEditText;
      EditText passworkEditText = ViewBindings.findChildViewById(rootView, id);
      if (passworkEditText == null) {
        break missingId;
      }

      id = R.id.privacyPolicyButton;
      Button privacyPolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyButton == null) {
        break missingId;
      }

      id = R.id.privacyPolicyCheck;
      ImageView privacyPolicyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyCheck == null) {
        break missingId;
      }

      id = R.id.signupButton;
      Button signupButton = ViewBindings.findChildViewById(rootView, id);
      if (signupButton == null) {
        break missingId;
      }

      id = R.id.signup_separator;
      FrameLayout signupSeparator = ViewBindings.findChildViewById(rootView, id);
      if (signupSeparator == null) {
        break missingId;
      }

      id = R.id.usernameEditText;
      EditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      return new LayoutPopupLoginBinding((LinearLayout) rootView, btnForgotPassword,
          hideLoginButton, hideLoginButtonFrame, layoutLogin, loginButton, loginVisibleLayout,
          passworkEditText, privacyPolicyButton, privacyPolicyCheck, signupButton, signupSeparator,
          usernameEditText);
    }
    // For example, if only usernameEditText is absent, every earlier lookup succeeds, id ends as
    // R.id.usernameEditText, and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
