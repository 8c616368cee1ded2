/*
 * Inflates or wraps the fragment_contatti layout and exposes typed, final references to its views
 * under a LinearLayout root. Both inflate overloads end in bind. bind looks up every view by id
 * beneath the given root and calls the private constructor only after all thirteen required views
 * are found. A missing required view stops binding with a NullPointerException that names its
 * resource. Three LinearLayout containers are looked up without a check and may be null.
 */
package it.weblink.firebase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.weblink.firebase.R;

public final class FragmentContattiBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ScrollView contactsScrollView;

  @NonNull
  public final ListView emailListView;

  @NonNull
  public final ImageButton facebookButton;

  @NonNull
  public final ImageButton instagramButton;

  /**
   * Assigned in bind without a null check, so this is null when no view with this id exists under
   * the root; callers must test it before use.
   */
  @Nullable
  public final LinearLayout linearLayout;

  @NonNull
  public final ImageButton linkedinButton;

  @NonNull
  public final ImageView logoTextView;

  /**
   * Named in camel case after the map_frame id it is looked up by.
   */
  @NonNull
  public final FrameLayout mapFrame;

  @NonNull
  public final ImageButton newsletterButton;

  /**
   * Optional like linearLayout: null whenever the root holds no view with this id.
   */
  @Nullable
  public final LinearLayout scrollViewContent;

  /**
   * Also optional, so it may be null; bind succeeds without it.
   */
  @Nullable
  public final LinearLayout socialContainer;

  @NonNull
  public final ImageButton twitterButton;

  @NonNull
  public final TextView websiteTextView;

  @NonNull
  public final TextView websitecontattiTextView;

  @NonNull
  public final ImageButton youtubeButton;

  /**
   * Stores the views bind has already resolved; being private, it cannot be reached with unchecked
   * arguments.
   */
  private FragmentContattiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull ScrollView contactsScrollView,
      @NonNull ListView emailListView, @NonNull ImageButton facebookButton,
      @NonNull ImageButton instagramButton, @Nullable LinearLayout linearLayout,
      @NonNull ImageButton linkedinButton, @NonNull ImageView logoTextView,
      @NonNull FrameLayout mapFrame, @NonNull ImageButton newsletterButton,
      @Nullable LinearLayout scrollViewContent, @Nullable LinearLayout socialContainer,
      @NonNull ImageButton twitterButton, @NonNull TextView websiteTextView,
      @NonNull TextView websitecontattiTextView, @NonNull ImageButton youtubeButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.contactsScrollView = contactsScrollView;
    this.emailListView = emailListView;
    this.facebookButton = facebookButton;
    this.instagramButton = instagramButton;
    this.linearLayout = linearLayout;
    this.linkedinButton = linkedinButton;
    this.logoTextView = logoTextView;
    this.mapFrame = mapFrame;
    this.newsletterButton = newsletterButton;
    this.scrollViewContent = scrollViewContent;
    this.socialContainer = socialContainer;
    this.twitterButton = twitterButton;
    this.websiteTextView = websiteTextView;
    this.websitecontattiTextView = websitecontattiTextView;
    this.youtubeButton = youtubeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into layout params, and the view
   * is left unattached for the caller to place.
   */
  @NonNull
  public static FragmentContattiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root even though it never
   * attaches; attachToParent true requires a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentContattiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root rather than
    // parent, which bind needs for its cast; attaching, when asked, is done separately by addView.
    View root = inflater.inflate(R.layout.fragment_contatti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContattiBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.addressTextView;
      TextView addressTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.contactsScrollView;
      ScrollView contactsScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contactsScrollView == null) {
        break missingId;
      }

      id = R.id.emailListView;
      ListView emailListView = ViewBindings.findChildViewById(rootView, id);
      if (emailListView == null) {
        break missingId;
      }

      id = R.id.facebookButton;
      ImageButton facebookButton = ViewBindings.findChildViewById(rootView, id);
      if (facebookButton == null) {
        break missingId;
      }

      id = R.id.instagramButton;
      ImageButton instagramButton = ViewBindings.findChildViewById(rootView, id);
      if (instagramButton == null) {
        break missingId;
      }

      // An optional view takes its id directly and never breaks, so id keeps the last required id
      // and a null result is simply kept.
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, R.id.linearLayout);

      id = R.id.linkedinButton;
      ImageButton linkedinButton = ViewBindings.findChildViewById(rootView, id);
      if (linkedinButton == null) {
        break missingId;
      }

      id = R.id.logoTextView;
      ImageView logoTextView = ViewBindings.findChildViewById(rootView, id);
      if (logoTextView == null) {
        break missingId;
      }

      id = R.id.map_frame;
      FrameLayout mapFrame = ViewBindings.findChildViewById(rootView, id);
      if (mapFrame == null) {
        break missingId;
      }

      id = R.id.newsletterButton;
      ImageButton newsletterButton = ViewBindings.findChildViewById(rootView, id);
      if (newsletterButton == null) {
        break missingId;
      }

      LinearLayout scrollViewContent = ViewBindings.findChildViewById(rootView, R.id.scrollViewContent);

      LinearLayout socialContainer = ViewBindings.findChildViewById(rootView, R.id.socialContainer);

      id = R.id.twitterButton;
      ImageButton twitterButton = ViewBindings.findChildViewById(rootView, id);
      if (twitterButton == null) {
        break missingId;
      }

      id = R.id.websiteTextView;
      TextView websiteTextView = ViewBindings.findChildViewById(rootView, id);
      if (websiteTextView == null) {
        break missingId;
      }

      id = R.id.websitecontattiTextView;
      TextView websitecontattiTextView = ViewBindings.findChildViewById(rootView, id);
      if (websitecontattiTextView == null) {
        break missingId;
      }

      id = R.id.youtubeButton;
      ImageButton youtubeButton = ViewBindings.findChildViewById(rootView, id);
      if (youtubeButton == null) {
        break missingId;
      }

      // Reached only when every required lookup found its view; the three optional containers are
      // passed even when null.
      return new FragmentContattiBinding((LinearLayout) rootView, addressTextView,
          contactsScrollView, emailListView, facebookButton, instagramButton, linearLayout,
          linkedinButton, logoTextView, mapFrame, newsletterButton, scrollViewContent,
          socialContainer, twitterButton, websiteTextView, websitecontattiTextView, youtubeButton);
    }
    // getResourceName returns the full "package:type/entry" name. For example, if both
    // twitterButton and youtubeButton are absent, only twitterButton is reported, because lookups
    // stop at the first miss, and the message ends in ":id/twitterButton".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
