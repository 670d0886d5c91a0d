/*
 * Binds the views of the activity_profile layout to typed, final fields, so callers can use them
 * without looking up ids themselves. Either inflate method builds the view tree from that layout
 * and hands its root to bind. bind finds each listed id under that root, casts each view to its
 * declared widget type, and passes them all to the private constructor in one call. bind can also
 * be called directly on a tree that was inflated elsewhere. An instance keeps no state beyond
 * these view references, and a missing id stops binding with an exception that names the id.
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
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * Implements ViewBinding through getRoot alone; every other member is a public final field, set
 * once in the constructor and never reassigned.
 */
public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it is given to CoordinatorLayout, so a layout
   * whose top element is another type fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LocalFontTextView bio;

  @NonNull
  public final LinearLayout bioLay;

  @NonNull
  public final LocalFontTextView birthDate;

  @NonNull
  public final LinearLayout birthDateLay;

  @NonNull
  public final CardView cardView;

  /**
   * Filled by casting the root instead of by an id lookup, so it needs no id of its own and can
   * never be reported as missing.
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
  public final FloatingActionButton edit;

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
  public final RelativeLayout header;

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
  public final LocalFontTextView points;

  @NonNull
  public final LocalFontTextView position;

  @NonNull
  public final LinearLayout positionLay;

  @NonNull
  public final LocalFontTextView price;

  @NonNull
  public final LinearLayout priceLay;

  @NonNull
  public final RecyclerView recyclerviewUsers;

  @NonNull
  public final LocalFontTextView subscribeDate;

  @NonNull
  public final LinearLayout subscribeDateLay;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout teamLay;

  @NonNull
  public final LocalFontTextView userName;

  @NonNull
  public final LinearLayout userNameLay;

  @NonNull
  public final LocalFontTextView users;

  @NonNull
  public final LinearLayout usersLay;

  @NonNull
  public final LinearLayout usersLay1;

  @NonNull
  public final AppCompatImageView walletPhoto;

  /**
   * Only bind calls this, after every view has been found and cast, so each argument is already
   * non-null. The constructor just stores the references and does no checks of its own.
   */
  private ActivityProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontTextView bio, @NonNull LinearLayout bioLay,
      @NonNull LocalFontTextView birthDate, @NonNull LinearLayout birthDateLay,
      @NonNull CardView cardView, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull CircleImageView customerPhoto, @NonNull LinearLayout customerPhotoLay,
      @NonNull AppCompatImageView customerProgress, @NonNull FloatingActionButton edit,
      @NonNull LocalFontTextView email, @NonNull LinearLayout emailLay,
      @NonNull LocalFontTextView expireDate, @NonNull LinearLayout expireDateLay,
      @NonNull LocalFontTextView firstname, @NonNull RelativeLayout frameLayout,
      @NonNull LocalFontTextView gender, @NonNull LinearLayout genderLay,
      @NonNull RelativeLayout header, @NonNull RelativeLayout img,
      @NonNull LocalFontTextView memberId, @NonNull LinearLayout memberIdLay,
      @NonNull LocalFontTextView memberType, @NonNull LinearLayout memberTypeLay,
      @NonNull LinearLayout parentLay, @NonNull LocalFontTextView phone,
      @NonNull AppCompatImageView phoneIcon, @NonNull LinearLayout phoneLay,
      @NonNull LocalFontTextView points, @NonNull LocalFontTextView position,
      @NonNull LinearLayout positionLay, @NonNull LocalFontTextView price,
      @NonNull LinearLayout priceLay, @NonNull RecyclerView recyclerviewUsers,
      @NonNull LocalFontTextView subscribeDate, @NonNull LinearLayout subscribeDateLay,
      @NonNull SwipeRefreshLayout swiperefresh, @NonNull LinearLayout teamLay,
      @NonNull LocalFontTextView userName, @NonNull LinearLayout userNameLay,
      @NonNull LocalFontTextView users, @NonNull LinearLayout usersLay,
      @NonNull LinearLayout usersLay1, @NonNull AppCompatImageView walletPhoto) {
    this.rootView = rootView;
    this.bio = bio;
    this.bioLay = bioLay;
    this.birthDate = birthDate;
    this.birthDateLay = birthDateLay;
    this.cardView = cardView;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.edit = edit;
    this.email = email;
    this.emailLay = emailLay;
    this.expireDate = expireDate;
    this.expireDateLay = expireDateLay;
    this.firstname = firstname;
    this.frameLayout = frameLayout;
    this.gender = gender;
    this.genderLay = genderLay;
    this.header = header;
    this.img = img;
    this.memberId = memberId;
    this.memberIdLay = memberIdLay;
    this.memberType = memberType;
    this.memberTypeLay = memberTypeLay;
    this.parentLay = parentLay;
    this.phone = phone;
    this.phoneIcon = phoneIcon;
    this.phoneLay = phoneLay;
    this.points = points;
    this.position = position;
    this.positionLay = positionLay;
    this.price = price;
    this.priceLay = priceLay;
    this.recyclerviewUsers = recyclerviewUsers;
    this.subscribeDate = subscribeDate;
    this.subscribeDateLay = subscribeDateLay;
    this.swiperefresh = swiperefresh;
    this.teamLay = teamLay;
    this.userName = userName;
    this.userNameLay = userNameLay;
    this.users = users;
    this.usersLay = usersLay;
    this.usersLay1 = usersLay1;
    this.walletPhoto = walletPhoto;
  }

  /**
   * Returns the top view of the bound tree, which is what a caller places on screen, for example
   * through setContentView.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no ViewGroup to generate layout params for the root from
   * its XML attributes. The caller must add the returned root somewhere itself.
   */
  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with parent null and attachToParent false, so the attach
    // branch below never runs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root rather
    // than parent. A non-null parent still supplies the layout params for that root.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Attaching is done here by hand so that bind gets the new root in both cases. Passing
    // attachToParent true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if an id is missing, the exception comes only once the
    // root is already inside parent.
    return bind(root);
  }

  /**
   * Looks up each id in turn with findViewById, which searches rootView and all its descendants,
   * and casts each hit to its field's type. A view of a different type throws a
   * ClassCastException. No views are created or changed here.
   */
  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with its id kept for the error.
    int id;
    // Each step sets id before its lookup, so when a lookup returns null, id still names that
    // view. For example, if bio and bioLay exist but birth_date does not, the break leaves id at
    // R.id.birth_date, and no later id is searched.
    missingId: {
      id = R.id.bio;
      LocalFontTextView bio = (LocalFontTextView) rootView.findViewById(id);
      if (bio == null) {
        break missingId;
      }

      id = R.id.bioLay;
      LinearLayout bioLay = (LinearLayout) rootView.findViewById(id);
      if (bioLay == null) {
        break missingId;
      }

      // Ids are referenced exactly as the layout names them, such as birth_date and birth_dateLay,
      // while each field uses a camel-case form. Renaming an id in the layout breaks this
      // reference at compile time.
      id = R.id.birth_date;
      LocalFontTextView birthDate = (LocalFontTextView) rootView.findViewById(id);
      if (birthDate == null) {
        break missingId;
      }

      id = R.id.birth_dateLay;
      LinearLayout birthDateLay = (LinearLayout) rootView.findViewById(id);
      if (birthDateLay == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = (CardView) rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      // This cast runs after the first five lookups. If bio, bioLay, birth_date, birth_dateLay or
      // card_view is missing, that is reported before a root of the wrong type causes a
      // ClassCastException.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = (CircleImageView) rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      LinearLayout customerPhotoLay = (LinearLayout) rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      AppCompatImageView customerProgress = (AppCompatImageView) rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.edit;
      FloatingActionButton edit = (FloatingActionButton) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.email;
      LocalFontTextView email = (LocalFontTextView) rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.emailLay;
      LinearLayout emailLay = (LinearLayout) rootView.findViewById(id);
      if (emailLay == null) {
        break missingId;
      }

      id = R.id.expire_date;
      LocalFontTextView expireDate = (LocalFontTextView) rootView.findViewById(id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.expire_dateLay;
      LinearLayout expireDateLay = (LinearLayout) rootView.findViewById(id);
      if (expireDateLay == null) {
        break missingId;
      }

      id = R.id.firstname;
      LocalFontTextView firstname = (LocalFontTextView) rootView.findViewById(id);
      if (firstname == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = (RelativeLayout) rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.gender;
      LocalFontTextView gender = (LocalFontTextView) rootView.findViewById(id);
      if (gender == null) {
        break missingId;
      }

      id = R.id.genderLay;
      LinearLayout genderLay = (LinearLayout) rootView.findViewById(id);
      if (genderLay == null) {
        break missingId;
      }

      id = R.id.header;
      RelativeLayout header = (RelativeLayout) rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.img;
      RelativeLayout img = (RelativeLayout) rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.member_id;
      LocalFontTextView memberId = (LocalFontTextView) rootView.findViewById(id);
      if (memberId == null) {
        break missingId;
      }

      id = R.id.member_idLay;
      LinearLayout memberIdLay = (LinearLayout) rootView.findViewById(id);
      if (memberIdLay == null) {
        break missingId;
      }

      id = R.id.member_type;
      LocalFontTextView memberType = (LocalFontTextView) rootView.findViewById(id);
      if (memberType == null) {
        break missingId;
      }

      id = R.id.member_typeLay;
      LinearLayout memberTypeLay = (LinearLayout) rootView.findViewById(id);
      if (memberTypeLay == null) {
        break missingId;
      }

      id = R.id.parentLay;
      LinearLayout parentLay = (LinearLayout) rootView.findViewById(id);
      if (parentLay == null) {
        break missingId;
      }

      id = R.id.phone;
      LocalFontTextView phone = (LocalFontTextView) rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.phoneIcon;
      AppCompatImageView phoneIcon = (AppCompatImageView) rootView.findViewById(id);
      if (phoneIcon == null) {
        break missingId;
      }

      id = R.id.phoneLay;
      LinearLayout phoneLay = (LinearLayout) rootView.findViewById(id);
      if (phoneLay == null) {
        break missingId;
      }

      id = R.id.points;
      LocalFontTextView points = (LocalFontTextView) rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      id = R.id.position;
      LocalFontTextView position = (LocalFontTextView) rootView.findViewById(id);
      if (position == null) {
        break missingId;
      }

      id = R.id.positionLay;
      LinearLayout positionLay = (LinearLayout) rootView.findViewById(id);
      if (positionLay == null) {
        break missingId;
      }

      id = R.id.price;
      LocalFontTextView price = (LocalFontTextView) rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.priceLay;
      LinearLayout priceLay = (LinearLayout) rootView.findViewById(id);
      if (priceLay == null) {
        break missingId;
      }

      // The RecyclerView is only found and cast here. It gets no adapter or layout manager, so
      // whoever uses the binding must set those up.
      id = R.id.recyclerview_users;
      RecyclerView recyclerviewUsers = (RecyclerView) rootView.findViewById(id);
      if (recyclerviewUsers == null) {
        break missingId;
      }

      id = R.id.subscribe_date;
      LocalFontTextView subscribeDate = (LocalFontTextView) rootView.findViewById(id);
      if (subscribeDate == null) {
        break missingId;
      }

      id = R.id.subscribe_dateLay;
      LinearLayout subscribeDateLay = (LinearLayout) rootView.findViewById(id);
      if (subscribeDateLay == null) {
        break missingId;
      }

      // The SwipeRefreshLayout is found and stored like any other view; no refresh listener is
      // attached in this class.
      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.teamLay;
      LinearLayout teamLay = (LinearLayout) rootView.findViewById(id);
      if (teamLay == null) {
        break missingId;
      }

      id = R.id.userName;
      LocalFontTextView userName = (LocalFontTextView) rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.userNameLay;
      LinearLayout userNameLay = (LinearLayout) rootView.findViewById(id);
      if (userNameLay == null) {
        break missingId;
      }

      id = R.id.users;
      LocalFontTextView users = (LocalFontTextView) rootView.findViewById(id);
      if (users == null) {
        break missingId;
      }

      id = R.id.usersLay;
      LinearLayout usersLay = (LinearLayout) rootView.findViewById(id);
      if (usersLay == null) {
        break missingId;
      }

      // users_lay is an id distinct from the usersLay id looked up just above, and this view goes
      // into the usersLay1 field. Both ids must be present for binding to succeed.
      id = R.id.users_lay;
      LinearLayout usersLay1 = (LinearLayout) rootView.findViewById(id);
      if (usersLay1 == null) {
        break missingId;
      }

      id = R.id.wallet_photo;
      AppCompatImageView walletPhoto = (AppCompatImageView) rootView.findViewById(id);
      if (walletPhoto == null) {
        break missingId;
      }

      // Reached only when every lookup found a view. rootView is cast once more for the root
      // field, so getRoot and coordinatorLayout return the same view.
      return new ActivityProfileBinding((CoordinatorLayout) rootView, bio, bioLay, birthDate,
          birthDateLay, cardView, coordinatorLayout, customerPhoto, customerPhotoLay,
          customerProgress, edit, email, emailLay, expireDate, expireDateLay, firstname, frameLayout,
          gender, genderLay, header, img, memberId, memberIdLay, memberType, memberTypeLay,
          parentLay, phone, phoneIcon, phoneLay, points, position, positionLay, price, priceLay,
          recyclerviewUsers, subscribeDate, subscribeDateLay, swiperefresh, teamLay, userName,
          userNameLay, users, usersLay, usersLay1, walletPhoto);
    }
    // Runs only after a break. getResourceName turns the saved numeric id into its full name in
    // package:type/entry form, so the message says which layout id is missing rather than giving a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException instead of a null return, so a caller
    // gets either a fully bound instance or an exception, never a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
