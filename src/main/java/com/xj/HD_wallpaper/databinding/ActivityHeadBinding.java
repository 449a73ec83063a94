/*
 * Binds the activity_head layout to typed fields. inflate creates the view tree, and bind resolves
 * the down, frame, img, sc and top_view children in that order before building the binding around
 * the root ConstraintLayout. The first id that cannot be found stops the lookup and raises a
 * NullPointerException naming that resource.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

public final class ActivityHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView down;

  @NonNull
  public final ImageView frame;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView sc;

  @NonNull
  public final View topView;

  private ActivityHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView down,
      @NonNull ImageView frame, @NonNull ImageView img, @NonNull ImageView sc,
      @NonNull View topView) {
    this.rootView = rootView;
    this.down = down;
    this.frame = frame;
    this.img = img;
    this.sc = sc;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned root equal to
    // the inflated layout rather than to the parent. A null parent is only allowed when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.activity_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHeadBinding bind(@NonNull View rootView) {
    // Every lookup assigns id first, so the code after the labelled block can report exactly which
    // child was missing.
    int id;
    missingId: {
      id = R.id.down;
      ImageView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.frame;
      ImageView frame = rootView.findViewById(id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.sc;
      ImageView sc = rootView.findViewById(id);
      if (sc == null) {
        break missingId;
      }

      id = R.id.top_view;
      View topView = rootView.findViewById(id);
      if (topView == null) {
        break missingId;
      }

      return new ActivityHeadBinding((ConstraintLayout) rootView, down, frame, img, sc, topView);
    }
    // For example, if down is present but R.id.frame is not, the loop breaks at frame and the
    // exception names that id, even if later ids are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
