/*
 * Binds the activity_logon layout to typed fields. inflate builds the view tree, and bind resolves
 * 21 required children, including text fields, their layouts, icons, check box and buttons, before
 * creating the binding around the root ConstraintLayout. Lookup stops at the first child that
 * cannot be found and throws a NullPointerException naming that id, so a binding always holds a
 * non-null view for every field.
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
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

public final class ActivityLogonBinding implements ViewBinding {
  /**
   * bind casts the view it is given to this type, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agr;

  @NonNull
  public final LinearLayout agreement;

  @NonNull
  public final Button button;

  @NonNull
  public final EditText code;

  /**
   * This field is a TextView, not a Button, so code that changes it must use TextView methods.
   */
  @NonNull
  public final TextView codeBut;

  /**
   * Field names are the layout ids in camel case, for example code_layout becomes codeLayout and
   * pohone_layout becomes pohoneLayout. Renaming an id in the layout therefore changes the field
   * name here.
   */
  @NonNull
  public final ConstraintLayout codeLayout;

  @NonNull
  public final ImageView iconCode;

  @NonNull
  public final ImageView iconPhone;

  @NonNull
  public final ImageView mreturn;

  @NonNull
  public final EditText password;

  @NonNull
  public final EditText password2;

  @NonNull
  public final ConstraintLayout password2Layout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final EditText phone;

  /**
   * The name stands as the id is spelled in the layout, so bind looks up R.id.pohone_layout.
   */
  @NonNull
  public final ConstraintLayout pohoneLayout;

  @NonNull
  public final ImageView see;

  @NonNull
  public final ImageView see2;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView yhxy;

  @NonNull
  public final TextView ysty;

  /**
   * The constructor is private, and its parameter order matches the order bind passes its locals
   * in. A new view has to be added in both places in the same position.
   */
  private ActivityLogonBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox agr,
      @NonNull LinearLayout agreement, @NonNull Button button, @NonNull EditText code,
      @NonNull TextView codeBut, @NonNull ConstraintLayout codeLayout, @NonNull ImageView iconCode,
      @NonNull ImageView iconPhone, @NonNull ImageView mreturn, @NonNull EditText password,
      @NonNull EditText password2, @NonNull ConstraintLayout password2Layout,
      @NonNull ConstraintLayout passwordLayout, @NonNull EditText phone,
      @NonNull ConstraintLayout pohoneLayout, @NonNull ImageView see, @NonNull ImageView see2,
      @NonNull TextView text, @NonNull TextView text2, @NonNull TextView yhxy, @NonNull TextView ysty) {
    this.rootView = rootView;
    this.agr = agr;
    this.agreement = agreement;
    this.button = button;
    this.code = code;
    this.codeBut = codeBut;
    this.codeLayout = codeLayout;
    this.iconCode = iconCode;
    this.iconPhone = iconPhone;
    this.mreturn = mreturn;
    this.password = password;
    this.password2 = password2;
    this.password2Layout = password2Layout;
    this.passwordLayout = passwordLayout;
    this.phone = phone;
    this.pohoneLayout = pohoneLayout;
    this.see = see;
    this.see2 = see2;
    this.text = text;
    this.text2 = text2;
    this.yhxy = yhxy;
    this.ysty = ysty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout parameters from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The manual addView below then attaches the view when asked,
    // which keeps the root passed to bind equal to the inflated layout. parent must be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_logon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogonBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when the labelled block is left early it still holds the
    // id that failed.
    int id;
    missingId: {
      id = R.id.agr;
      CheckBox agr = rootView.findViewById(id);
      if (agr == null) {
        break missingId;
      }

      id = R.id.agreement;
      LinearLayout agreement = rootView.findViewById(id);
      if (agreement == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.code;
      EditText code = rootView.findViewById(id);
      if (code == null) {
        break missingId;
      }

      id = R.id.codeBut;
      TextView codeBut = rootView.findViewById(id);
      if (codeBut == null) {
        break missingId;
      }

      id = R.id.code_layout;
      ConstraintLayout codeLayout = rootView.findViewById(id);
      if (codeLayout == null) {
        break missingId;
      }

      id = R.id.icon_code;
      ImageView iconCode = rootView.findViewById(id);
      if (iconCode == null) {
        break missingId;
      }

      id = R.id.icon_phone;
      ImageView iconPhone = rootView.findViewById(id);
      if (iconPhone == null) {
        break missingId;
      }

      id = R.id.mreturn;
      ImageView mreturn = rootView.findViewById(id);
      if (mreturn == null) {
        break missingId;
      }

      id = R.id.password;
      EditText password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password2;
      EditText password2 = rootView.findViewById(id);
      if (password2 == null) {
        break missingId;
      }

      // password2_layout is checked before password_layout. If both are missing, the exception
      // names password2_layout.
      id = R.id.password2_layout;
      ConstraintLayout password2Layout = rootView.findViewById(id);
      if (password2Layout == null) {
        break missingId;
      }

      id = R.id.password_layout;
      ConstraintLayout passwordLayout = rootView.findViewById(id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.phone;
      EditText phone = rootView.findViewById(id);
      if (phone == null) {
        break missingId;
      }

      // A missing R.id.pohone_layout is reported only if every earlier id, from agr through phone,
      // was found.
      id = R.id.pohone_layout;
      ConstraintLayout pohoneLayout = rootView.findViewById(id);
      if (pohoneLayout == null) {
        break missingId;
      }

      id = R.id.see;
      ImageView see = rootView.findViewById(id);
      if (see == null) {
        break missingId;
      }

      id = R.id.see2;
      ImageView see2 = rootView.findViewById(id);
      if (see2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = rootView.findViewById(id);
      if (text2 == null) {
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

      // This return is reached only after all 21 lookups have succeeded, so the cast of the root
      // is the last check that can fail.
      return new ActivityLogonBinding((ConstraintLayout) rootView, agr, agreement, button, code,
          codeBut, codeLayout, iconCode, iconPhone, mreturn, password, password2, password2Layout,
          passwordLayout, phone, pohoneLayout, see, see2, text, text2, yhxy, ysty);
    }
    // For example, if agr, agreement and button exist but R.id.code does not, id is R.id.code, and
    // the message ends with its resource name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
