/*
 * Exposes fifteen views of the activity_other layout as final fields beside the LinearLayout root:
 * four TextViews, two EditTexts, three LinearLayouts, two Buttons, an ImageView, a RecyclerView, a
 * plain View and a WebView. inflate builds the layout and gives its root to bind. bind looks up
 * each id in a fixed order and breaks out at the first miss to throw with that id's resource name;
 * otherwise it hands all fifteen views to the private constructor. The class only stores the views
 * and sets no listeners or contents on them.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `activity_other.xml`.
 */
public final class ActivityOtherBinding implements ViewBinding {
   /**
    * Cast from the view passed to bind. Binding a root that is not a LinearLayout fails with
    * ClassCastException, but only after all lookups have succeeded.
    */
   @NonNull
   private final LinearLayout rootView;

   /**
    * Any TextView subclass found under bz_but, Button included, satisfies this field's type.
    */
   @NonNull
   public final TextView bzBut;

   @NonNull
   public final EditText bzEdit;

   @NonNull
   public final EditText bzEmail;

   @NonNull
   public final LinearLayout bzLayout;

   @NonNull
   public final TextView cancellation;

   @NonNull
   public final Button kfBut;

   @NonNull
   public final ImageView kfImg;

   @NonNull
   public final LinearLayout kfLayout;

   @NonNull
   public final Button logout;

   @NonNull
   public final RecyclerView recy;

   @NonNull
   public final LinearLayout set;

   @NonNull
   public final TextView tips;

   /**
    * Plain View type, so whatever widget has the id top_view is accepted.
    */
   @NonNull
   public final View topView;

   @NonNull
   public final TextView version;

   @NonNull
   public final WebView web;

   /**
    * Private, so every instance passes through bind, which checks each argument for null first.
    */
   private ActivityOtherBinding(@NonNull LinearLayout rootView, @NonNull TextView bzBut,
       @NonNull EditText bzEdit, @NonNull EditText bzEmail, @NonNull LinearLayout bzLayout,
       @NonNull TextView cancellation, @NonNull Button kfBut, @NonNull ImageView kfImg,
       @NonNull LinearLayout kfLayout, @NonNull Button logout, @NonNull RecyclerView recy,
       @NonNull LinearLayout set, @NonNull TextView tips, @NonNull View topView,
       @NonNull TextView version, @NonNull WebView web) {
     this.rootView = rootView;
     this.bzBut = bzBut;
     this.bzEdit = bzEdit;
     this.bzEmail = bzEmail;
     this.bzLayout = bzLayout;
     this.cancellation = cancellation;
     this.kfBut = kfBut;
     this.kfImg = kfImg;
     this.kfLayout = kfLayout;
     this.logout = logout;
     this.recy = recy;
     this.set = set;
     this.tips = tips;
     this.topView = topView;
     this.version = version;
     this.web = web;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityOtherBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent lends layout parameters to the inflated root, but attaching is left to the
     // addView below. As a result the binding always wraps the layout's own root, never the
     // parent.
     View root = inflater.inflate(R.layout.activity_other, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityOtherBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     // The order of lookups decides which id is reported when several are missing. If both bz_edit
     // and web are absent, the break after bz_edit fires first and only bz_edit is named.
     missingId: {
       id = R.id.bz_but;
       TextView bzBut = rootView.findViewById(id);
       if (bzBut == null) {
         break missingId;
       }

       id = R.id.bz_edit;
       EditText bzEdit = rootView.findViewById(id);
       if (bzEdit == null) {
         break missingId;
       }

       id = R.id.bz_email;
       EditText bzEmail = rootView.findViewById(id);
       if (bzEmail == null) {
         break missingId;
       }

       id = R.id.bz_layout;
       LinearLayout bzLayout = rootView.findViewById(id);
       if (bzLayout == null) {
         break missingId;
       }

       id = R.id.cancellation;
       TextView cancellation = rootView.findViewById(id);
       if (cancellation == null) {
         break missingId;
       }

       id = R.id.kf_but;
       Button kfBut = rootView.findViewById(id);
       if (kfBut == null) {
         break missingId;
       }

       id = R.id.kf_img;
       ImageView kfImg = rootView.findViewById(id);
       if (kfImg == null) {
         break missingId;
       }

       id = R.id.kf_layout;
       LinearLayout kfLayout = rootView.findViewById(id);
       if (kfLayout == null) {
         break missingId;
       }

       id = R.id.logout;
       Button logout = rootView.findViewById(id);
       if (logout == null) {
         break missingId;
       }

       id = R.id.recy;
       RecyclerView recy = rootView.findViewById(id);
       if (recy == null) {
         break missingId;
       }

       id = R.id.set;
       LinearLayout set = rootView.findViewById(id);
       if (set == null) {
         break missingId;
       }

       id = R.id.tips;
       TextView tips = rootView.findViewById(id);
       if (tips == null) {
         break missingId;
       }

       id = R.id.top_view;
       View topView = rootView.findViewById(id);
       if (topView == null) {
         break missingId;
       }

       id = R.id.version;
       TextView version = rootView.findViewById(id);
       if (version == null) {
         break missingId;
       }

       id = R.id.web;
       // A WebView found here is stored as is; bind does no setup on it.
       WebView web = rootView.findViewById(id);
       if (web == null) {
         break missingId;
       }

       return new ActivityOtherBinding((LinearLayout) rootView, bzBut, bzEdit, bzEmail, bzLayout,
           cancellation, kfBut, kfImg, kfLayout, logout, recy, set, tips, topView, version, web);
     }
     // getResourceName gives the package:type/entry form of the id. It throws
     // Resources.NotFoundException instead if the id cannot be resolved.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
