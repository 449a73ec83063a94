/*
 * Binds the activity_login layout to typed fields. inflate creates the view tree and hands it to
 * bind, which looks up thirteen required children one by one. It builds the binding only when all
 * of them exist and the root is a ConstraintLayout. If a lookup returns null, bind stops at once
 * and throws a NullPointerException that names the resource id it could not resolve.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final Button login;

  /**
   * This is a ConstraintLayout found inside the root, not the root itself.
   */
  @NonNull
  public final ConstraintLayout loginLayout;

  @NonNull
  public final ImageView mreturn;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText phone;

  @NonNull
  public final ImageView see;

  @NonNull
  public final TextView wjmm;

  @NonNull
  public final TextView yhxy;

  @NonNull
  public final TextView ysty;

  @NonNull
  public final TextView zc;

  /**
   * The constructor is private, so bind is the only way to obtain an instance. That guarantees
   * every field is a non-null view taken from one tree.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout agreement, @NonNull CheckBox checkBox, @NonNull Button login,
      @NonNull ConstraintLayout loginLayout, @NonNull ImageView mreturn,
      @NonNull NestedScrollView nestedScrollView, @NonNull EditText password, @NonNull EditText phone,
      @NonNull ImageView see, @NonNull TextView wjmm, @NonNull TextView yhxy, @NonNull TextView ysty,
      @NonNull TextView zc) {
    this.rootView = rootView;
    this.agreement = agreement;
    this.checkBox = checkBox;
    this.login = login;
    this.loginLayout = loginLayout;
    this.mreturn = mreturn;
    this.nestedScrollView = nestedScrollView;
    this.password = password;
    this.phone = phone;
    this.see = see;
    this.wjmm = wjmm;
    this.yhxy = yhxy;
    this.ysty = ysty;
    this.zc = zc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates without a parent, so the root gets no layout parameters
    // from a container and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. That way bind always receives the layout root,
    // and the view is added to the parent below only when asked.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The lookups run in a fixed order, from agreement through zc. id is updated before each one
    // so that it records the failing id.
    int id;
    missingId: {
      id = R.id.agreement;
      LinearLayout agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.login;
      Button login = rootView.findViewById(id);
      if (login == null) {
        break missingId;
      }

      id = R.id.login_layout;
      ConstraintLayout loginLayout = rootView.findViewById(id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.mreturn;
      ImageView mreturn = rootView.findViewById(id);
      if (mreturn == null) {
        break missingId;
      }

      // findViewById searches the whole subtree of rootView, so children nested inside
      // nestedScrollView or loginLayout are still found from the root.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      id = R.id.see;
      ImageView see = rootView.findViewById(id);
      if (see == null) {
        break missingId;
      }

      id = R.id.wjmm;
      TextView wjmm = rootView.findViewById(id);
      if (wjmm == null) {
        break missingId;
      }

      id = R.id.yhxy;
      TextView yhxy = rootView.findViewById(id);
      if (yhxy == null) {
        break missingId;
      }

      id = R.id.ysty;
      TextView ysty = rootView.findViewById(id);
      if (ysty == null) {
        break missingId;
      }

      id = R.id.zc;
      TextView zc = rootView.findViewById(id);
      if (zc == null) {
        break missingId;
      }

      // The cast only happens after all thirteen lookups have succeeded, so a wrong root type is
      // reported after any missing-view errors have been ruled out.
      return new ActivityLoginBinding((ConstraintLayout) rootView, agreement, checkBox, login,
          loginLayout, mreturn, nestedScrollView, password, phone, see, wjmm, yhxy, ysty, zc);
    }
    // For example, if every view through phone exists but R.id.see is absent, id is R.id.see and
    // the message names it. A later missing id such as zc is not reported until see is present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
