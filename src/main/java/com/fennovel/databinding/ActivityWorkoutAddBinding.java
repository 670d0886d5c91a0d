/*
 * Gives typed access to the views of the add-workout form: text inputs, day and workout pickers, a
 * public/private radio choice, photo and progress images, a video area and a list. The inflate
 * methods create the tree from the layout resource and pass it to bind. bind runs twenty-five ID
 * lookups in a fixed order, takes the root itself as the twenty-sixth view, and only then calls
 * the private constructor. The root must be a CoordinatorLayout. Any absent ID stops bind with a
 * NullPointerException naming the first one missing, so a binding either has every view or is not
 * created.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

/**
 * Views for activity_workout_add.xml
 */
public final class ActivityWorkoutAddBinding implements ViewBinding {
  /**
   * Backs getRoot(); it holds the same instance as coordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The field name keeps the ID's spelling, capital letter included, because the ID has no
   * underscores to convert.
   */
  @NonNull
  public final LocalFontEditText YoutubeLink;

  @NonNull
  public final LocalFontTextView add;

  @NonNull
  public final LocalFontEditText addVideo;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * This view is the root cast to CoordinatorLayout, not a child found by ID.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Declared as the project's CircleImageView, so the view under customer_photo must be that class
   * or the typed lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView customerPhoto;

  /**
   * Field names follow their IDs with underscores dropped and the next letter upper-cased:
   * customer_photo_lay becomes customerPhotoLay and videoView_lay becomes videoViewLay.
   */
  @NonNull
  public final RelativeLayout customerPhotoLay;

  @NonNull
  public final AppCompatImageView customerProgress;

  @NonNull
  public final AppCompatImageView edit;

  @NonNull
  public final LocalFontEditText exerciseDetails;

  @NonNull
  public final LocalFontEditText exerciseTitle;

  @NonNull
  public final RelativeLayout frameLayout;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final LocalFontEditText numberOfReps;

  @NonNull
  public final LocalFontEditText numberOfSets;

  @NonNull
  public final AppCompatImageView progress;

  @NonNull
  public final RadioGroup radio;

  @NonNull
  public final RadioButton radioPrivate;

  @NonNull
  public final RadioButton radioPublic;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LocalFontEditText restTime;

  @NonNull
  public final LocalFontTextView selectDay;

  @NonNull
  public final LocalFontTextView selectWorkout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final LinearLayout videoViewLay;

  /**
   * Takes twenty-seven views in field order. Many share a type (eight LocalFontEditText, three
   * LocalFontTextView, three AppCompatImageView), so a swapped argument in bind would compile yet
   * bind the wrong widget.
   */
  private ActivityWorkoutAddBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LocalFontEditText YoutubeLink, @NonNull LocalFontTextView add,
      @NonNull LocalFontEditText addVideo, @NonNull AppBarLayout appBar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull CircleImageView customerPhoto,
      @NonNull RelativeLayout customerPhotoLay, @NonNull AppCompatImageView customerProgress,
      @NonNull AppCompatImageView edit, @NonNull LocalFontEditText exerciseDetails,
      @NonNull LocalFontEditText exerciseTitle, @NonNull RelativeLayout frameLayout,
      @NonNull ScrollView loginForm, @NonNull LocalFontEditText numberOfReps,
      @NonNull LocalFontEditText numberOfSets, @NonNull AppCompatImageView progress,
      @NonNull RadioGroup radio, @NonNull RadioButton radioPrivate,
      @NonNull RadioButton radioPublic, @NonNull RecyclerView recyclerview,
      @NonNull LocalFontEditText restTime, @NonNull LocalFontTextView selectDay,
      @NonNull LocalFontTextView selectWorkout, @NonNull Toolbar toolbar,
      @NonNull VideoView videoView, @NonNull LinearLayout videoViewLay) {
    // Each field is final and set once here; callers may change the views' state but never which
    // view a field points to.
    this.rootView = rootView;
    this.YoutubeLink = YoutubeLink;
    this.add = add;
    this.addVideo = addVideo;
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.customerPhoto = customerPhoto;
    this.customerPhotoLay = customerPhotoLay;
    this.customerProgress = customerProgress;
    this.edit = edit;
    this.exerciseDetails = exerciseDetails;
    this.exerciseTitle = exerciseTitle;
    this.frameLayout = frameLayout;
    this.loginForm = loginForm;
    this.numberOfReps = numberOfReps;
    this.numberOfSets = numberOfSets;
    this.progress = progress;
    this.radio = radio;
    this.radioPrivate = radioPrivate;
    this.radioPublic = radioPublic;
    this.recyclerview = recyclerview;
    this.restTime = restTime;
    this.selectDay = selectDay;
    this.selectWorkout = selectWorkout;
    this.toolbar = toolbar;
    this.videoView = videoView;
    this.videoViewLay = videoViewLay;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root's layout_ attributes are not applied, so a caller adding the root
   * elsewhere must supply layout params.
   */
  @NonNull
  public static ActivityWorkoutAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkoutAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater derive layout params from it, while false defers
    // attachment to the step below.
    View root = inflater.inflate(R.layout.activity_workout_add, parent, false);
    // A true attachToParent with a null parent fails at addView, so the two must be passed
    // together.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkoutAddBinding bind(@NonNull View rootView) {
    // Holds the last ID tried; after a break it is exactly the ID whose view was missing.
    int id;
    // Every null lookup leaves this block at once, so later IDs are never checked and only the
    // first gap is reported.
    missingId: {
      id = R.id.YoutubeLink;
      // The lookup searches the root and its descendants; if the view under an ID is not the
      // declared class, the assignment throws ClassCastException instead of breaking out.
      LocalFontEditText YoutubeLink = rootView.findViewById(id);
      if (YoutubeLink == null) {
        break missingId;
      }

      id = R.id.add;
      LocalFontTextView add = rootView.findViewById(id);
      if (add == null) {
        break missingId;
      }

      id = R.id.addVideo;
      LocalFontEditText addVideo = rootView.findViewById(id);
      if (addVideo == null) {
        break missingId;
      }

      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      // The cast sits after four lookups, so a root of the wrong type fails only once YoutubeLink,
      // add, addVideo and app_bar have been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.customer_photo;
      CircleImageView customerPhoto = rootView.findViewById(id);
      if (customerPhoto == null) {
        break missingId;
      }

      id = R.id.customer_photo_lay;
      RelativeLayout customerPhotoLay = rootView.findViewById(id);
      if (customerPhotoLay == null) {
        break missingId;
      }

      id = R.id.customer_progress;
      AppCompatImageView customerProgress = rootView.findViewById(id);
      if (customerProgress == null) {
        break missingId;
      }

      id = R.id.edit;
      AppCompatImageView edit = rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.exerciseDetails;
      LocalFontEditText exerciseDetails = rootView.findViewById(id);
      if (exerciseDetails == null) {
        break missingId;
      }

      id = R.id.exerciseTitle;
      LocalFontEditText exerciseTitle = rootView.findViewById(id);
      if (exerciseTitle == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      RelativeLayout frameLayout = rootView.findViewById(id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.numberOfReps;
      LocalFontEditText numberOfReps = rootView.findViewById(id);
      if (numberOfReps == null) {
        break missingId;
      }

      id = R.id.numberOfSets;
      LocalFontEditText numberOfSets = rootView.findViewById(id);
      if (numberOfSets == null) {
        break missingId;
      }

      id = R.id.progress;
      AppCompatImageView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.radio;
      RadioGroup radio = rootView.findViewById(id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.radio_private;
      RadioButton radioPrivate = rootView.findViewById(id);
      if (radioPrivate == null) {
        break missingId;
      }

      id = R.id.radio_public;
      RadioButton radioPublic = rootView.findViewById(id);
      if (radioPublic == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.restTime;
      LocalFontEditText restTime = rootView.findViewById(id);
      if (restTime == null) {
        break missingId;
      }

      id = R.id.selectDay;
      LocalFontTextView selectDay = rootView.findViewById(id);
      if (selectDay == null) {
        break missingId;
      }

      id = R.id.selectWorkout;
      LocalFontTextView selectWorkout = rootView.findViewById(id);
      if (selectWorkout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.videoView_lay;
      LinearLayout videoViewLay = rootView.findViewById(id);
      if (videoViewLay == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root is passed twice, as rootView
      // and as coordinatorLayout.
      return new ActivityWorkoutAddBinding((CoordinatorLayout) rootView, YoutubeLink, add, addVideo,
          appBar, coordinatorLayout, customerPhoto, customerPhotoLay, customerProgress, edit,
          exerciseDetails, exerciseTitle, frameLayout, loginForm, numberOfReps, numberOfSets,
          progress, radio, radioPrivate, radioPublic, recyclerview, restTime, selectDay,
          selectWorkout, toolbar, videoView, videoViewLay);
    }
    // Example: if only R.id.videoView_lay is absent, the twenty-four earlier lookups succeed, id
    // still equals R.id.videoView_lay, and getResourceName returns a name of the form
    // package:id/videoView_lay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
