/*
 * Binds the vp_down layout: a LinearLayout root containing a single RecyclerView recy. Both
 * inflate overloads funnel into bind. bind either wraps the root and the list in a new instance or
 * throws NullPointerException carrying recy's resource name.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `vp_down.xml`.
 */
public final class VpDownBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView recy;

   private VpDownBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recy) {
     this.rootView = rootView;
     this.recy = recy;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static VpDownBinding inflate(@NonNull LayoutInflater inflater) {
     // No parent and no attach: the caller places getRoot() itself.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static VpDownBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // Inflating with attach set to false and adding afterwards keeps the inflated layout as the
     // root in every case. attachToParent true needs a non-null parent.
     View root = inflater.inflate(R.layout.vp_down, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static VpDownBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.recy;
       RecyclerView recy = rootView.findViewById(id);
       if (recy == null) {
         break missingId;
       }

       // The cast requires the layout's root to be a LinearLayout.
       return new VpDownBinding((LinearLayout) rootView, recy);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
