/*
 * Connects the views of the activity_profile_viewas layout to typed, final fields so callers can
 * reach each view without doing their own lookups. A caller gets an instance from one of the
 * inflate methods, which inflate the layout and hand its root to bind, or from bind directly when
 * the view tree already exists. bind looks up every required view by id in a fixed order, stops at
 * the first one it cannot find and throws, so a returned binding holds a non-null reference in
 * every field. The root must be a CoordinatorLayout, and it is stored twice, as rootView and as
 * coordinatorLayout.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * Instances are created only by bind through the private constructor, and every field is final, so
 * a binding stays tied to the one view tree it was made from; inflating the layout again needs a
 * new binding.
 */
public final class ActivityProfileViewasBinding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private and reachable only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LocalFontTextView birthDate;

  @NonNull
  public final LinearLayout birthDateLay;

  @NonNull
  public final FloatingActionButton call;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final FloatingActionButton chat;

  @NonNull
  public final LinearLayout chooseLay;

  /**
   * Holds the same object as rootView: bind gets it by casting the root rather than by an id
   * lookup, so it can never trigger the missing-view exception.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final CircleImageView customerPhoto;

  @NonNull
  public final LinearLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView customerProgress;

  @NonNull
  public final LocalFontTextView email;

  @NonNull
  public final LinearLayout emailLay;

  @NonNull
  public final LocalFontTextView expireDate;

  @NonNull
  public final LinearLayout expireDateLay;

  @NonNull
  public final LocalFontTextView firstname;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final LocalFontTextView gender;

  @NonNull
  public final LinearLayout genderLay;

  @NonNull
  public final RelativeLayout img;

  @NonNull
  public final LocalFontTextView memberId;

  @NonNull
  public final LinearLayout memberIdLay;

  @NonNull
  public final LocalFontTextView memberType;

  @NonNull
  public final LinearLayout memberTypeLay;

  @NonNull
  public final LinearLayout parentLay;

  @NonNull
  public final LocalFontTextView phone;

  @NonNull
  public final AppCompatImageView phoneIcon;

  @NonNull
  public final LinearLayout phoneLay;

  @NonNull
  public final LinearLayout plansTab;

  @NonNull
  public final LocalFontTextView points;

  @NonNull
  public final LinearLayout progressTab;

  @NonNull
  public final LinearLayout rechargeTab;

  @NonNull
  public final LinearLayout serviceTab;

  @NonNull
  public final LocalFontTextView subscribeDate;

  @NonNull
  public final LinearLayout subscribeDateLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LocalFontTextView updatePoints;

  @NonNull
  public final CardView updatePointsCard;

  @NonNull
  public final LocalFontTextView userName;

  @NonNull
  public final LinearLayout userNameLay;

  @NonNull
  public final AppCompatImageView walletPhoto;

  @NonNull
  public final FloatingActionButton whatsappBtn;

  @NonNull
  public final LinearLayout workoutTab;

  /**
   * Does no validation of its own, because bind has already checked that every view exists and has
   * the declared type before calling it.
   */
  private ActivityProfileViewasBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull LocalFontTextView birthDate,
      @NonNull LinearLayout birthDateLay, @NonNull FloatingActionButton call,
      @NonNull CardView cardView, @NonNull FloatingActionButton chat,
      @NonNull LinearLayout chooseLay, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CircleImageView customerPhoto, @NonNull LinearLayout customerPhotoLay,
      @NonNull AppCompatImageView customerProgress, @NonNull LocalFontTextView email,
      @NonNull LinearLayout emailLay, @NonNull LocalFontTextView expireDate,
      @NonNull LinearLayout expireDateLay, @NonNull LocalFontTextView firstname,
      @NonNull RelativeLayout frameLayout, @NonNull LocalFontTextView gender,
      @NonNull LinearLayout genderLay, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView memberId, @NonNull LinearLayout memberIdLay,
      @NonNull LocalFontTextView memberType, @NonNull LinearLayout memberTypeLay,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView phone,
      @NonNull AppCompatImageView phoneIcon, @NonNull LinearLayout phoneLay,
      @NonNull LinearLayout plansTab, @NonNull LocalFontTextView points,
      @NonNull LinearLayout progressTab, @NonNull LinearLayout rechargeTab,
      @NonNull LinearLayout serviceTab, @NonNull LocalFontTextView subscribeDate,
      @NonNull LinearLayout subscribeDateLay, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull Toolbar toolbar, @NonNull LocalFontTextView updatePoints,
      @NonNull CardView updatePointsCard, @NonNull LocalFontTextView userName,
      @NonNull LinearLayout userNameLay, @NonNull AppCompatImageView walletPhoto,
      @NonNull FloatingActionButton whatsappBtn, @NonNull LinearLayout workoutTab) {
    // Plain assignments with no copying, so the binding keeps references to the live views, and
    // changes made through a field show up in the displayed tree.
    this.rootView = rootView;
    this.appBar = appBar;
    this.birthDate = birthDate;
    this.birthDateLay = birthDateLay;
    this.call = call;
    this.cardView = cardView;
    this.chat = chat;
    this.chooseLay = chooseLay;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.email = email;
    this.emailLay = emailLay;
    this.expireDate = expireDate;
    this.expireDateLay = expireDateLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.gender = gender;
    this.genderLay = genderLay;
    this.img = img;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
    this.memberType = memberType;
    this.memberTypeLay = memberTypeLay;
    this.parentLay = parentLay;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.phoneLay = phoneLay;
    this.plansTab = plansTab;
    this.points = points;
    this.progressTab = progressTab;
    this.rechargeTab = rechargeTab;
    this.serviceTab = serviceTab;
    this.subscribeDate = subscribeDate;
    this.subscribeDateLay = subscribeDateLay;
    this.swiperefresh = swiperefresh;
    this.toolbar = toolbar;
    this.updatePoints = updatePoints;
    this.updatePointsCard = updatePointsCard;
    this.userName = userName;
    this.userNameLay = userNameLay;
    this.walletPhoto = walletPhoto;
    this.whatsappBtn = whatsappBtn;
    this.workoutTab = workoutTab;
  }

  /**
   * Returns the outermost view of the layout, the same one passed to bind, typed as
   * CoordinatorLayout because bind casts it to that type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityProfileViewasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout against parent and binds it. attachToParent true requires a non-null
   * parent, because the root is then added with parent.addView, and with a null parent that call
   * throws NullPointerException.
   */
  @NonNull
  public static ActivityProfileViewasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, so the returned View is the layout's own
    // root rather than parent; parent is still used to build matching layout parameters, and
    // attaching is done below by hand.
    View root = inflater.inflate(R.layout.activity_profile_viewas, parent, false);
    // Attaching after inflation, rather than through the inflater, means bind always receives the
    // layout root, which it must be able to cast to CoordinatorLayout.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view by its id inside rootView and returns a binding only when all of
   * them are found. rootView must itself be a CoordinatorLayout, otherwise the cast throws
   * ClassCastException. A view that is found under an id but belongs to another class also fails
   * with ClassCastException at the assignment, because findViewById casts to the declared variable
   * type.
   */
  @NonNull
  public static ActivityProfileViewasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The labeled block is the only route to the constructor: any null lookup leaves it through
    // break, skipping the return, and falls through to the exception code with id still holding
    // the id that failed.
    missingId: {
      // Lookups run in alphabetical order of the field names, and only the first missing view is
      // reported; if both app_bar and email were absent, the message would name only app_bar.
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.birth_date;
      LocalFontTextView birthDate = rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_dateLay;
      LinearLayout birthDateLay = rootView.findViewById(id);
      if (birthDateLay == null) {
        break missingId;
      }

      id = R.id.call;
      FloatingActionButton call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.chat;
      FloatingActionButton chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chooseLay;
      LinearLayout chooseLay = rootView.findViewById(id);
      if (chooseLay == null) {
        break missingId;
      }

      // There is no id lookup here: the root itself is the coordinator layout, so this step cannot
      // cause a missing-view break, and id keeps the value from the previous lookup.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      LinearLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      AppCompatImageView customerProgress = rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      // Worked case: if the layout had no email view, every lookup from app_bar through
      // customer_progress succeeds, id is set to R.id.email, findViewById returns null, and the
      // break sends control to the exception with that id.
      id = R.id.email;
      LocalFontTextView email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLay;
      LinearLayout emailLay = rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.expire_date;
      LocalFontTextView expireDate = rootView.findViewById(id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_dateLay;
      LinearLayout expireDateLay = rootView.findViewById(id);
      if (expireDateLay == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontTextView firstname = rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      LocalFontTextView gender = rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderLay;
      LinearLayout genderLay = rootView.findViewById(id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.member_id;
      LocalFontTextView memberId = rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_idLay;
      LinearLayout memberIdLay = rootView.findViewById(id);
      if (memberIdLay == null) {
        break missingId;
      }

      id = R.id.member_type;
      LocalFontTextView memberType = rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.member_typeLay;
      LinearLayout memberTypeLay = rootView.findViewById(id);
      if (memberTypeLay == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontTextView phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneLay;
      LinearLayout phoneLay = rootView.findViewById(id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.plans_tab;
      LinearLayout plansTab = rootView.findViewById(id);
      if (plansTab == null) {
        break missingId;
      }

      id = R.id.points;
      LocalFontTextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.progress_tab;
      LinearLayout progressTab = rootView.findViewById(id);
      if (progressTab == null) {
        break missingId;
      }

      id = R.id.recharge_tab;
      LinearLayout rechargeTab = rootView.findViewById(id);
      if (rechargeTab == null) {
        break missingId;
      }

      id = R.id.service_tab;
      LinearLayout serviceTab = rootView.findViewById(id);
      if (serviceTab == null) {
        break missingId;
      }

      id = R.id.subscribe_date;
      LocalFontTextView subscribeDate = rootView.findViewById(id);
      if (subscribeDate == null) {
        break missingId;
      }

      id = R.id.subscribe_dateLay;
      LinearLayout subscribeDateLay = rootView.findViewById(id);
      if (subscribeDateLay == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updatePoints;
      LocalFontTextView updatePoints = rootView.findViewById(id);
      if (updatePoints == null) {
        break missingId;
      }

      id = R.id.updatePointsCard;
      CardView updatePointsCard = rootView.findViewById(id);
      if (updatePointsCard == null) {
        break missingId;
      }

      id = R.id.userName;
      LocalFontTextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLay;
      LinearLayout userNameLay = rootView.findViewById(id);
      if (userNameLay == null) {
        break missingId;
      }

      id = R.id.wallet_photo;
      AppCompatImageView walletPhoto = rootView.findViewById(id);
      if (walletPhoto == null) {
        break missingId;
      }

      id = R.id.whatsapp_btn;
      FloatingActionButton whatsappBtn = rootView.findViewById(id);
      if (whatsappBtn == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below shows that every field's view exists
      // in the tree with the declared type.
      id = R.id.workout_tab;
      LinearLayout workoutTab = rootView.findViewById(id);
      if (workoutTab == null) {
        break missingId;
      }

      // The root is cast again for the rootView parameter, so rootView and coordinatorLayout end
      // up as one object.
      return new ActivityProfileViewasBinding((CoordinatorLayout) rootView, appBar, birthDate,
          birthDateLay, call, cardView, chat, chooseLay, coordinatorLayout, customerPhoto,
          customerPhotoLay, customerProgress, email, emailLay, expireDate, expireDateLay, firstname,
          frameLayout, gender, genderLay, img, memberId, memberIdLay, memberType, memberTypeLay,
          parentLay, phone, phoneIcon, phoneLay, plansTab, points, progressTab, rechargeTab,
          serviceTab, subscribeDate, subscribeDateLay, swiperefresh, toolbar, updatePoints,
          updatePointsCard, userName, userNameLay, walletPhoto, whatsappBtn, workoutTab);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:type/entry form, so the message names the layout id, such as one ending in id/email,
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is a NullPointerException carrying the resource name; no binding object is
    // created for a tree that is missing any view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
