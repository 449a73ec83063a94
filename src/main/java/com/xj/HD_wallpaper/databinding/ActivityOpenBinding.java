/*
 * Binds the activity_open layout, whose root is a ConstraintLayout, to six typed fields: two
 * TextViews, two ImageViews, a LinearLayout and a FrameLayout. An instance comes from inflate,
 * which builds the tree and forwards its root to bind, or from bind directly on an existing tree.
 * bind resolves every id before calling the private constructor, so a returned binding never holds
 * a null field.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `activity_open.xml`.
 */
public final class ActivityOpenBinding implements ViewBinding {
   /**
    * Returned by getRoot. It is the very view passed to bind, cast to ConstraintLayout.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final TextView edition;

   @NonNull
   public final ImageView imageView4;

   @NonNull
   public final ImageView splashHalfSizeImage;

   @NonNull
   public final LinearLayout splashLayout;

   @NonNull
   public final FrameLayout splashSize;

   @NonNull
   public final TextView textView;

   private ActivityOpenBinding(@NonNull ConstraintLayout rootView, @NonNull TextView edition,
       @NonNull ImageView imageView4, @NonNull ImageView splashHalfSizeImage,
       @NonNull LinearLayout splashLayout, @NonNull FrameLayout splashSize,
       @NonNull TextView textView) {
     this.rootView = rootView;
     this.edition = edition;
     this.imageView4 = imageView4;
     this.splashHalfSizeImage = splashHalfSizeImage;
     this.splashLayout = splashLayout;
     this.splashSize = splashSize;
     this.textView = textView;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityOpenBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is used only for layout parameters here. Attaching happens below through
     // addView, so the returned root is the layout's own ConstraintLayout, and attachToParent true
     // with a null parent throws there.
     View root = inflater.inflate(R.layout.activity_open, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityOpenBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.edition;
       // findViewById checks rootView itself and then its descendants. Its result is cast to the
       // declared type on assignment, so an edition view that is not a TextView throws
       // ClassCastException here.
       TextView edition = rootView.findViewById(id);
       if (edition == null) {
         break missingId;
       }

       id = R.id.imageView4;
       ImageView imageView4 = rootView.findViewById(id);
       if (imageView4 == null) {
         break missingId;
       }

       id = R.id.splash_half_size_image;
       ImageView splashHalfSizeImage = rootView.findViewById(id);
       if (splashHalfSizeImage == null) {
         break missingId;
       }

       id = R.id.splash_layout;
       LinearLayout splashLayout = rootView.findViewById(id);
       if (splashLayout == null) {
         break missingId;
       }

       id = R.id.splash_size;
       FrameLayout splashSize = rootView.findViewById(id);
       if (splashSize == null) {
         break missingId;
       }

       id = R.id.textView;
       TextView textView = rootView.findViewById(id);
       if (textView == null) {
         break missingId;
       }

       return new ActivityOpenBinding((ConstraintLayout) rootView, edition, imageView4,
           splashHalfSizeImage, splashLayout, splashSize, textView);
     }
     // If several views are absent, only the first in lookup order is reported. With both
     // splash_layout and textView gone, the message names splash_layout.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
