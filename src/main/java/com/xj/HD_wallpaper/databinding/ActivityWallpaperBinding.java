/*
 * Gives typed access to four ImageViews of the activity_wallpaper layout under a ConstraintLayout
 * root. inflate creates the tree and forwards its root to bind. bind resolves down, img, quit and
 * sc in that order, throws at the first missing id, and otherwise builds the binding through the
 * private constructor.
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

/**
 * A [ViewBinding] for `activity_wallpaper.xml`.
 */
public final class ActivityWallpaperBinding implements ViewBinding {
   /**
    * The same view object bind received, cast to ConstraintLayout; getRoot returns it.
    */
   @NonNull
   private final ConstraintLayout rootView;

   @NonNull
   public final ImageView down;

   @NonNull
   public final ImageView img;

   @NonNull
   public final ImageView quit;

   @NonNull
   public final ImageView sc;

   private ActivityWallpaperBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView down,
       @NonNull ImageView img, @NonNull ImageView quit, @NonNull ImageView sc) {
     this.rootView = rootView;
     this.down = down;
     this.img = img;
     this.quit = quit;
     this.sc = sc;
   }

   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater) {
     // Passes a null parent and no attachment, so the root is created detached and its layout_
     // attributes are not applied.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityWallpaperBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_wallpaper, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityWallpaperBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.down;
       // The result is cast to ImageView on assignment. A view with id down of another type
       // therefore throws ClassCastException instead of breaking out.
       ImageView down = rootView.findViewById(id);
       if (down == null) {
         break missingId;
       }

       id = R.id.img;
       ImageView img = rootView.findViewById(id);
       if (img == null) {
         break missingId;
       }

       id = R.id.quit;
       ImageView quit = rootView.findViewById(id);
       if (quit == null) {
         break missingId;
       }

       id = R.id.sc;
       ImageView sc = rootView.findViewById(id);
       if (sc == null) {
         break missingId;
       }

       return new ActivityWallpaperBinding((ConstraintLayout) rootView, down, img, quit, sc);
     }
     // Runs only after a break. If img is missing, id was left at R.id.img and the message names
     // it.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
