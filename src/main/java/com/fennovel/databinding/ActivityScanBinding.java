/*
 * Binds the scan layout, whose RelativeLayout root must contain a ZXingScannerView with the
 * surface_view id. inflate builds the layout and hands it to bind. bind returns a holder for the
 * root and scanner, or throws naming the id when the scanner is absent.
 */
package com.fennovel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fennovel.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class ActivityScanBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ZXingScannerView surfaceView;

  private ActivityScanBinding(@NonNull RelativeLayout rootView,
      @NonNull ZXingScannerView surfaceView) {
    this.rootView = rootView;
    this.surfaceView = surfaceView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root; attaching, when requested,
    // happens on the next line.
    View root = inflater.inflate(R.layout.activity_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.surface_view;
      // The only lookup, so a missing scanner is the one way to reach the exception.
      ZXingScannerView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      // The cast runs after the lookup, so a wrong root type surfaces as ClassCastException only
      // once the scanner is found.
      return new ActivityScanBinding((RelativeLayout) rootView, surfaceView);
    }
    // id still equals R.id.surface_view here, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
