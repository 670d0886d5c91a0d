/*
 * Collects the nine public views of the item_gym layout, under a CardView root, into one object so
 * a list row can reach them without repeated lookups. The inflate pair creates the layout and
 * passes its root to bind, which also accepts a view inflated elsewhere. bind casts the root, then
 * looks up eight children in order. It either constructs the binding or throws naming the first
 * missing id.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;
import com.fennovel.utilities.SquareImageView;

public final class ItemGymBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final SquareImageView cover;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final LocalFontTextView teamsCount;

  @NonNull
  public final LocalFontTextView usersCount;

  private ItemGymBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull SquareImageView cover, @NonNull CircleImageView image,
      @NonNull RelativeLayout imgLay, @NonNull RelativeLayout lay,
      @NonNull LocalFontTextView name, @NonNull AppCompatImageView progress,
      @NonNull LocalFontTextView teamsCount, @NonNull LocalFontTextView usersCount) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cover = cover;
    this.image = image;
    this.imgLay = imgLay;
    this.lay = lay;
    this.name = name;
    this.progress = progress;
    this.teamsCount = teamsCount;
    this.usersCount = usersCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGymBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGymBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The third argument stays false so the call returns the inflated CardView rather than the
    // parent. The parent, when given, only supplies layout params. A true attachToParent needs a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_gym, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGymBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // cardView is the cast root, so it and getRoot are one object. A root that is not a CardView
      // throws ClassCastException before the first id check.
      CardView cardView = (CardView) rootView;

      id = R.id.cover;
      SquareImageView cover = rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.image;
      CircleImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.progress;
      // progress is looked up as an AppCompatImageView. If the view with that id is of another
      // type, the assignment from findViewById's generic result throws ClassCastException rather
      // than the missing-view exception.
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.teams_count;
      LocalFontTextView teamsCount = rootView.findViewById(id);
      if (teamsCount == null) {
        break missingId;
      }

      id = R.id.users_count;
      LocalFontTextView usersCount = rootView.findViewById(id);
      if (usersCount == null) {
        break missingId;
      }

      return new ItemGymBinding((CardView) rootView, cardView, cover, image, imgLay, lay, name,
          progress, teamsCount, usersCount);
    }
    // Suppose cover, image, imgLay and lay are found but name is not. Then id holds the name id,
    // the block is left, and the message ends in id/name, even if teams_count or users_count are
    // also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
