/*
 * Binds the fragment_4 layout, whose LinearLayout root holds two ImageViews (head and set), a
 * TextView name, a TabLayout and a ViewPager2. Both inflate overloads end in bind, which looks up
 * all five ids in a fixed order. It either returns an instance holding them or throws
 * NullPointerException naming the first id it could not find.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `fragment_4.xml`.
 */
public final class Fragment4Binding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final ImageView head;

   @NonNull
   public final TextView name;

   @NonNull
   public final ImageView set;

   @NonNull
   public final TabLayout tab;

   @NonNull
   public final ViewPager2 vp;

   private Fragment4Binding(@NonNull LinearLayout rootView, @NonNull ImageView head,
       @NonNull TextView name, @NonNull ImageView set, @NonNull TabLayout tab,
       @NonNull ViewPager2 vp) {
     this.rootView = rootView;
     this.head = head;
     this.name = name;
     this.set = set;
     this.tab = tab;
     this.vp = vp;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static Fragment4Binding inflate(@NonNull LayoutInflater inflater) {
     // Convenience overload with no parent and no attaching, so the caller adds getRoot() to a
     // container itself.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static Fragment4Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The parent is used only for layout params, and attachment is done by hand below, so bind
     // always receives the layout's own root. attachToParent true with a null parent throws at
     // addView.
     View root = inflater.inflate(R.layout.fragment_4, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static Fragment4Binding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.head;
       ImageView head = rootView.findViewById(id);
       if (head == null) {
         break missingId;
       }

       id = R.id.name;
       TextView name = rootView.findViewById(id);
       if (name == null) {
         break missingId;
       }

       id = R.id.set;
       ImageView set = rootView.findViewById(id);
       if (set == null) {
         break missingId;
       }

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

       // The cast requires fragment_4's root element to be a LinearLayout, otherwise it throws
       // ClassCastException.
       return new Fragment4Binding((LinearLayout) rootView, head, name, set, tab, vp);
     }
     // id keeps the last value assigned before the break. For example, a layout that has head and
     // name but no set reports the resource name of R.id.set.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
