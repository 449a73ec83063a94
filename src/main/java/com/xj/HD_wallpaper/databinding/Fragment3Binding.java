/*
 * Binds the fragment_3 layout: a LinearLayout root holding a TabLayout and a ViewPager2. inflate
 * creates the view tree and passes it to bind. bind checks each id and returns an instance whose
 * fields point at those views, or throws NullPointerException naming the first missing one.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `fragment_3.xml`.
 */
public final class Fragment3Binding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TabLayout tab;

   @NonNull
   public final ViewPager2 vp;

   private Fragment3Binding(@NonNull LinearLayout rootView, @NonNull TabLayout tab,
       @NonNull ViewPager2 vp) {
     this.rootView = rootView;
     this.tab = tab;
     this.vp = vp;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static Fragment3Binding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static Fragment3Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater never attaches; the code adds the view itself, so the returned root is always
     // the layout's own root. A null parent with attachToParent true throws at addView.
     View root = inflater.inflate(R.layout.fragment_3, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static Fragment3Binding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.tab;
       TabLayout tab = rootView.findViewById(id);
       if (tab == null) {
         break missingId;
       }

       id = R.id.vp;
       ViewPager2 vp = rootView.findViewById(id);
       if (vp == null) {
         break missingId;
       }

       // Requires the layout root to be a LinearLayout, or this cast throws ClassCastException.
       return new Fragment3Binding((LinearLayout) rootView, tab, vp);
     }
     // For example, if tab is found but vp is absent, id is left at R.id.vp, so the message names
     // vp.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
