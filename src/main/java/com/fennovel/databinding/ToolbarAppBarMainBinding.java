/*
 * Inflates the toolbar_app_bar_main layout, rooted at a CoordinatorLayout, and gathers thirteen
 * views from it by id: an AppBarLayout, a Toolbar, a title text, three AppCompatImageViews, two
 * count texts, two LinearLayouts and three RelativeLayouts. inflate passes the inflated root to
 * bind, which fetches every view in a fixed order and only then calls the private constructor, so
 * each public field is non-null in any returned instance. The fields are the view objects inside
 * the inflated tree itself, so changes made through them act on that tree.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.fennovel.R;
import com.fennovel.ui.components.font.LocalFontTextView;

public final class ToolbarAppBarMainBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final AppCompatImageView chat;

  @NonNull
  public final LocalFontTextView chatCount;

  @NonNull
  public final AppCompatImageView notifications;

  @NonNull
  public final LocalFontTextView notificationsCount;

  @NonNull
  public final AppCompatImageView push;

  @NonNull
  public final LocalFontTextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final LinearLayout toolbarBarcode;

  @NonNull
  public final RelativeLayout toolbarChat;

  @NonNull
  public final LinearLayout toolbarIcon;

  @NonNull
  public final RelativeLayout toolbarNotification;

  @NonNull
  public final RelativeLayout toolbarPush;

  /**
   * Reached only from bind, which has already null-checked every argument; several parameters
   * share a type, so the order here must match the call in bind, since a swap would still compile
   * but bind fields to the wrong views.
   */
  private ToolbarAppBarMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull AppCompatImageView chat,
      @NonNull LocalFontTextView chatCount, @NonNull AppCompatImageView notifications,
      @NonNull LocalFontTextView notificationsCount, @NonNull AppCompatImageView push,
      @NonNull LocalFontTextView title, @NonNull Toolbar toolbar,
      @NonNull LinearLayout toolbarBarcode, @NonNull RelativeLayout toolbarChat,
      @NonNull LinearLayout toolbarIcon, @NonNull RelativeLayout toolbarNotification,
      @NonNull RelativeLayout toolbarPush) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.chat = chat;
    this.chatCount = chatCount;
    this.notifications = notifications;
    this.notificationsCount = notificationsCount;
    this.push = push;
    this.title = title;
    this.toolbar = toolbar;
    this.toolbarBarcode = toolbarBarcode;
    this.toolbarChat = toolbarChat;
    this.toolbarIcon = toolbarIcon;
    this.toolbarNotification = toolbarNotification;
    this.toolbarPush = toolbarPush;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarAppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarAppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens in addView
    // below, so attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.toolbar_app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarAppBarMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Lookups run top to bottom and stop at the first null; for example, if only toolbarChat is
    // missing, the first nine views are found, the tenth breaks out with id equal to
    // R.id.toolbarChat, and the remaining three are never searched.
    missingId: {
      id = R.id.app_bar;
      // findViewById searches the root and all its descendants, so these views can sit at any
      // depth; a view of another class under this id passes the null check but fails at the
      // assignment with ClassCastException.
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.chat;
      AppCompatImageView chat = rootView.findViewById(id);
      if (chat == null) {
        break missingId;
      }

      id = R.id.chat_count;
      LocalFontTextView chatCount = rootView.findViewById(id);
      if (chatCount == null) {
        break missingId;
      }

      id = R.id.notifications;
      AppCompatImageView notifications = rootView.findViewById(id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.notifications_count;
      LocalFontTextView notificationsCount = rootView.findViewById(id);
      if (notificationsCount == null) {
        break missingId;
      }

      id = R.id.push;
      AppCompatImageView push = rootView.findViewById(id);
      if (push == null) {
        break missingId;
      }

      id = R.id.title;
      LocalFontTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBarcode;
      LinearLayout toolbarBarcode = rootView.findViewById(id);
      if (toolbarBarcode == null) {
        break missingId;
      }

      id = R.id.toolbarChat;
      RelativeLayout toolbarChat = rootView.findViewById(id);
      if (toolbarChat == null) {
        break missingId;
      }

      id = R.id.toolbarIcon;
      LinearLayout toolbarIcon = rootView.findViewById(id);
      if (toolbarIcon == null) {
        break missingId;
      }

      id = R.id.toolbarNotification;
      RelativeLayout toolbarNotification = rootView.findViewById(id);
      if (toolbarNotification == null) {
        break missingId;
      }

      id = R.id.toolbarPush;
      RelativeLayout toolbarPush = rootView.findViewById(id);
      if (toolbarPush == null) {
        break missingId;
      }

      return new ToolbarAppBarMainBinding((CoordinatorLayout) rootView, appBar, chat, chatCount,
          notifications, notificationsCount, push, title, toolbar, toolbarBarcode, toolbarChat,
          toolbarIcon, toolbarNotification, toolbarPush);
    }
    // Only reached by a break; getResourceName expands id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
