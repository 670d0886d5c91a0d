/*
 * Binds the item_workout_exercise layout, a CardView row with an image, a name label, a more
 * control, a progress image and a wrapping RelativeLayout. Callers inflate a new tree or bind an
 * existing one. bind casts the root, then looks up five children in order. It either returns a
 * holder with every field set or throws, naming the first missing id.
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
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ItemWorkoutExerciseBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final RelativeLayout lay;

  @NonNull
  public final LinearLayout moreBtn;

  @NonNull
  public final LocalFontTextView name;

  @NonNull
  public final AppCompatImageView progress;

  private ItemWorkoutExerciseBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull AppCompatImageView image, @NonNull RelativeLayout lay,
      @NonNull LinearLayout moreBtn, @NonNull LocalFontTextView name,
      @NonNull AppCompatImageView progress) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.image = image;
    this.lay = lay;
    this.moreBtn = moreBtn;
    this.name = name;
    this.progress = progress;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument overload is the parent-less case of the three-argument one, with
    // attachToParent false so no addView happens.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkoutExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_workout_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkoutExerciseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cardView field is the root itself, so no findViewById is made for it. The cast fails
      // with ClassCastException when the layout's root is another type.
      CardView cardView = (CardView) rootView;

      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.lay;
      RelativeLayout lay = (RelativeLayout) rootView.findViewById(id);
      if (lay == null) {
        break missingId;
      }

      id = R.id.more_btn;
      LinearLayout moreBtn = (LinearLayout) rootView.findViewById(id);
      if (moreBtn == null) {
        break missingId;
      }

      id = R.id.name;
      LocalFontTextView name = (LocalFontTextView) rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      // The progress view is required like the rest, and a null here ends the block with id still
      // set to R.id.progress.
      id = R.id.progress;
      AppCompatImageView progress = (AppCompatImageView) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      return new ItemWorkoutExerciseBinding((CardView) rootView, cardView, image, lay, moreBtn,
          name, progress);
    }
    // getResourceName can itself throw Resources.NotFoundException if id is not a known resource,
    // in which case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
