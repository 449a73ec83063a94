/*
 * Binds the vp_list layout, a NestedScrollView root containing a ConvenientBanner banner and a
 * RecyclerView recy. inflate produces the view tree and passes it to bind. bind finds banner, then
 * recy, and returns an instance holding them, or throws NullPointerException naming the first id
 * not found.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `vp_list.xml`.
 */
public final class VpListBinding implements ViewBinding {
   @NonNull
   private final NestedScrollView rootView;

   @NonNull
   public final ConvenientBanner banner;

   @NonNull
   public final RecyclerView recy;

   private VpListBinding(@NonNull NestedScrollView rootView, @NonNull ConvenientBanner banner,
       @NonNull RecyclerView recy) {
     this.rootView = rootView;
     this.banner = banner;
     this.recy = recy;
   }

   @Override
   @NonNull
   public NestedScrollView getRoot() {
     return rootView;
   }

   @NonNull
   public static VpListBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static VpListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
       boolean attachToParent) {
     // Attachment is manual, so bind always receives the inflated NestedScrollView. With
     // attachToParent true, parent must be non-null.
     View root = inflater.inflate(R.layout.vp_list, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static VpListBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.banner;
       ConvenientBanner banner = rootView.findViewById(id);
       if (banner == null) {
         break missingId;
       }

       id = R.id.recy;
       RecyclerView recy = rootView.findViewById(id);
       if (recy == null) {
         break missingId;
       }

       // The root must be a NestedScrollView or this cast throws ClassCastException.
       return new VpListBinding((NestedScrollView) rootView, banner, recy);
     }
     // banner is checked first, so a layout lacking both views reports only banner.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
