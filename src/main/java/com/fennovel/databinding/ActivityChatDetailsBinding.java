/*
 * Gives typed access to the views of the chat-details layout: message list, refresh control,
 * comment input, attach and send controls, header image and title. Each inflate method builds the
 * view tree from the layout resource and hands its root to bind. bind looks up each required view
 * by ID in a fixed order and stops at the first one that is missing. If all are found, it creates
 * an instance whose fields stay fixed for its lifetime. getRoot exposes the top-level view, and
 * every other field refers to a view inside that same tree.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontEditText;
import com.fennovel.ui.components.font.LocalFontTextView;
import com.fennovel.utilities.CircleImageView;

public final class ActivityChatDetailsBinding implements ViewBinding {
  /**
   * Top-level view returned by getRoot; the coordinatorLayout field holds this same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout addCommentLay;

  @NonNull
  public final AppCompatImageView attach;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final LinearLayout call;

  @NonNull
  public final LocalFontEditText commentEt;

  @NonNull
  public final RelativeLayout control;

  /**
   * Filled by casting the root in bind, not by an ID lookup, so it is always identical to the root
   * view.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final AppCompatImageView cover;

  @NonNull
  public final LocalFontTextView empty;

  @NonNull
  public final LinearLayout emptyTv;

  @NonNull
  public final CircleImageView image;

  @NonNull
  public final RelativeLayout imgLay;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final LinearLayout refresh;

  @NonNull
  public final LinearLayout send;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The argument order must match the call at the end of bind. Several parameters share a type
   * (attach, back and cover; call, emptyTv, refresh and send), so swapping two of them would still
   * compile but point the fields at the wrong views.
   */
  private ActivityChatDetailsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RelativeLayout addCommentLay, @NonNull AppCompatImageView attach,
      @NonNull AppCompatImageView back, @NonNull LinearLayout call,
      @NonNull LocalFontEditText commentEt, @NonNull RelativeLayout control,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull AppCompatImageView cover,
      @NonNull LocalFontTextView empty, @NonNull LinearLayout emptyTv,
      @NonNull CircleImageView image, @NonNull RelativeLayout imgLay, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerview, @NonNull LinearLayout refresh,
      @NonNull LinearLayout send, @NonNull SwipeRefreshLayout swiperefresh,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.addCommentLay = addCommentLay;
    this.attach = attach;
    this.back = back;
    this.call = call;
    this.commentEt = commentEt;
    this.control = control;
    this.coordinatorLayout = coordinatorLayout;
    this.cover = cover;
    this.empty = empty;
    this.emptyTv = emptyTv;
    this.image = image;
    this.imgLay = imgLay;
    this.progress = progress;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.send = send;
    this.swiperefresh = swiperefresh;
    this.title = title;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attaching; the caller decides where the returned root
   * goes.
   */
  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attaching off even when a parent is given, so the returned view is always the
    // layout's own root; the parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_chat_details, parent, false);
    // Attaching is done by hand here, which makes a null parent with attachToParent true throw
    // when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the views in a fixed order, from addCommentLay through toolbar. If both toolbar and
   * title are absent, for example, the error names title, because it is checked first.
   */
  @NonNull
  public static ActivityChatDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves id naming the missing view for the
    // message built after this block.
    missingId: {
      id = R.id.addCommentLay;
      // The cast on each lookup throws ClassCastException when a view with this ID exists but has
      // another class. That failure comes before the null check.
      RelativeLayout addCommentLay = (RelativeLayout) rootView.findViewById(id);
      if (addCommentLay == null) {
        break missingId;
      }

      id = R.id.attach;
      AppCompatImageView attach = (AppCompatImageView) rootView.findViewById(id);
      if (attach == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = (AppCompatImageView) rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      LinearLayout call = (LinearLayout) rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.comment_et;
      LocalFontEditText commentEt = (LocalFontEditText) rootView.findViewById(id);
      if (commentEt == null) {
        break missingId;
      }

      id = R.id.control;
      RelativeLayout control = (RelativeLayout) rootView.findViewById(id);
      if (control == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a CoordinatorLayout fails
      // here only after the six views before it have been found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.cover;
      AppCompatImageView cover = (AppCompatImageView) rootView.findViewById(id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.empty;
      LocalFontTextView empty = (LocalFontTextView) rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty_tv;
      LinearLayout emptyTv = (LinearLayout) rootView.findViewById(id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.image;
      // CircleImageView is the project's own view class; the lookup requires the view with this ID
      // to be of that class.
      CircleImageView image = (CircleImageView) rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgLay;
      RelativeLayout imgLay = (RelativeLayout) rootView.findViewById(id);
      if (imgLay == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = (ProgressBar) rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      RecyclerView recyclerview = (RecyclerView) rootView.findViewById(id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.refresh;
      LinearLayout refresh = (LinearLayout) rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.send;
      LinearLayout send = (LinearLayout) rootView.findViewById(id);
      if (send == null) {
        break missingId;
      }

      id = R.id.swiperefresh;
      SwipeRefreshLayout swiperefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swiperefresh == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = (LocalFontTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // All twenty views are non-null at this point, so the constructor's non-null contract holds.
      return new ActivityChatDetailsBinding((CoordinatorLayout) rootView, addCommentLay, attach,
          back, call, commentEt, control, coordinatorLayout, cover, empty, emptyTv, image, imgLay,
          progress, recyclerview, refresh, send, swiperefresh, title, toolbar);
    }
    // Reached only by a break out of the labeled block; the numeric ID becomes a readable
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
