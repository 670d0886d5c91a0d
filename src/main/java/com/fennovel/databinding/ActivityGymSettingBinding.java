/*
 * Holds typed references to the views of the activity_gym_setting layout so callers reach them
 * without repeated lookups. Callers get an instance through inflate, which builds the view tree
 * and passes it to bind, or they call bind on a tree they already have. bind checks each required
 * view in a fixed order and either builds the holder or throws an exception naming the first
 * absent id. The root must be a CoordinatorLayout, and it is kept both as the private root and as
 * the public coordinatorLayout field.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

/**
 * Instances are built only by bind after every lookup has succeeded, so every field of an existing
 * object is non-null.
 */
public final class ActivityGymSettingBinding implements ViewBinding {
  /**
   * The same object as coordinatorLayout; it is exposed only through getRoot, which fulfils the
   * ViewBinding contract.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout AboutUsLay;

  @NonNull
  public final RelativeLayout ContactUsLay;

  @NonNull
  public final RelativeLayout CountryLay;

  @NonNull
  public final RelativeLayout LanguageLay;

  @NonNull
  public final LinearLayout SignOutLay;

  @NonNull
  public final RelativeLayout TermsLay;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView appVersion;

  /**
   * Not looked up by id: bind casts the root view itself, so this field and getRoot return one
   * object.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LocalFontTextView countryText;

  @NonNull
  public final SwitchCompat enableNotification;

  @NonNull
  public final AppCompatImageView facebookBtn;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final AppCompatImageView instagramBtn;

  @NonNull
  public final LocalFontTextView languageText;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LinearLayout notification;

  @NonNull
  public final LinearLayout passwordLay;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView whatsappBtn;

  @NonNull
  public final AppCompatImageView youtubeBtn;

  /**
   * Private so the null checks in bind cannot be bypassed; the arguments are stored as given, with
   * no validation.
   */
  private ActivityGymSettingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout AboutUsLay, @NonNull RelativeLayout ContactUsLay,
      @NonNull RelativeLayout CountryLay, @NonNull RelativeLayout LanguageLay,
      @NonNull LinearLayout SignOutLay, @NonNull RelativeLayout TermsLay,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView appVersion,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LocalFontTextView countryText,
      @NonNull SwitchCompat enableNotification, @NonNull AppCompatImageView facebookBtn,
      @NonNull RelativeLayout frameLayout, @NonNull AppCompatImageView instagramBtn,
      @NonNull LocalFontTextView languageText, @NonNull ProgressBar loadingIndicator,
      @NonNull ScrollView loginForm, @NonNull LinearLayout notification,
      @NonNull LinearLayout passwordLay, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView whatsappBtn, @NonNull AppCompatImageView youtubeBtn) {
    this.rootView = rootView;
    this.AboutUsLay = AboutUsLay;
    this.ContactUsLay = ContactUsLay;
    this.CountryLay = CountryLay;
    this.LanguageLay = LanguageLay;
    this.SignOutLay = SignOutLay;
    this.TermsLay = TermsLay;
    this.appBar = appBar;
    this.appVersion = appVersion;
    this.coordinatorLayout = coordinatorLayout;
    this.countryText = countryText;
    this.enableNotification = enableNotification;
    this.facebookBtn = facebookBtn;
    this.frameLayout = frameLayout;
    this.instagramBtn = instagramBtn;
    this.languageText = languageText;
    this.loadingIndicator = loadingIndicator;
    this.loginForm = loginForm;
    this.notification = notification;
    this.passwordLay = passwordLay;
    this.toolbar = toolbar;
    this.whatsappBtn = whatsappBtn;
    this.youtubeBtn = youtubeBtn;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached to
   * nothing.
   */
  @NonNull
  public static ActivityGymSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGymSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while never attaching here lets the inflater build layout params suited to
    // the parent's type; attaching is done separately below, only when asked.
    View root = inflater.inflate(R.layout.activity_gym_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception is thrown after the root
    // has already been added to parent.
    return bind(root);
  }

  /**
   * findViewById matches the root itself or any descendant, and the ids are tried in the order
   * written below; the first null stops the search.
   */
  @NonNull
  public static ActivityGymSettingBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id for the error message.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the view that failed; for
    // example, if AboutUsLay and ContactUsLay resolve but CountryLay does not, id holds
    // R.id.CountryLay when control reaches the throw.
    missingId: {
      id = R.id.AboutUsLay;
      RelativeLayout AboutUsLay = rootView.findViewById(id);
      if (AboutUsLay == null) {
        break missingId;
      }

      id = R.id.ContactUsLay;
      RelativeLayout ContactUsLay = rootView.findViewById(id);
      if (ContactUsLay == null) {
        break missingId;
      }

      id = R.id.CountryLay;
      RelativeLayout CountryLay = rootView.findViewById(id);
      if (CountryLay == null) {
        break missingId;
      }

      id = R.id.LanguageLay;
      RelativeLayout LanguageLay = rootView.findViewById(id);
      if (LanguageLay == null) {
        break missingId;
      }

      id = R.id.SignOutLay;
      LinearLayout SignOutLay = rootView.findViewById(id);
      if (SignOutLay == null) {
        break missingId;
      }

      id = R.id.TermsLay;
      RelativeLayout TermsLay = rootView.findViewById(id);
      if (TermsLay == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.appVersion;
      LocalFontTextView appVersion = rootView.findViewById(id);
      if (appVersion == null) {
        break missingId;
      }

      // The root is cast rather than searched; a root of another type throws ClassCastException
      // here, but only if the eight earlier lookups have all succeeded.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.countryText;
      LocalFontTextView countryText = rootView.findViewById(id);
      if (countryText == null) {
        break missingId;
      }

      id = R.id.enableNotification;
      SwitchCompat enableNotification = rootView.findViewById(id);
      if (enableNotification == null) {
        break missingId;
      }

      id = R.id.facebook_btn;
      AppCompatImageView facebookBtn = rootView.findViewById(id);
      if (facebookBtn == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.instagram_btn;
      AppCompatImageView instagramBtn = rootView.findViewById(id);
      if (instagramBtn == null) {
        break missingId;
      }

      id = R.id.languageText;
      LocalFontTextView languageText = rootView.findViewById(id);
      if (languageText == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = rootView.findViewById(id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.notification;
      LinearLayout notification = rootView.findViewById(id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.passwordLay;
      LinearLayout passwordLay = rootView.findViewById(id);
      if (passwordLay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.whatsapp_btn;
      AppCompatImageView whatsappBtn = rootView.findViewById(id);
      if (whatsappBtn == null) {
        break missingId;
      }

      id = R.id.youtube_btn;
      AppCompatImageView youtubeBtn = rootView.findViewById(id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast again for the private field,
      // giving the same object as coordinatorLayout.
      return new ActivityGymSettingBinding((CoordinatorLayout) rootView, AboutUsLay, ContactUsLay,
          CountryLay, LanguageLay, SignOutLay, TermsLay, appBar, appVersion, coordinatorLayout,
          countryText, enableNotification, facebookBtn, frameLayout, instagramBtn, languageText,
          loadingIndicator, loginForm, notification, passwordLay, toolbar, whatsappBtn, youtubeBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, such as one
    // ending in id/app_bar, so the message is readable; if several views are missing, only the
    // first in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull promise that bind makes to its
    // callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
