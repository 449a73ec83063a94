/*
 * Binds fifteen views of the fragment_2 layout under a CoordinatorLayout root, among them an
 * AppBarLayout, a CollapsingToolbarLayout, a ConvenientBanner, five TextViews, a TabLayout and a
 * ViewPager2. inflate creates the tree and hands its root to bind. bind searches for each id in
 * the same order the fields are declared and breaks out at the first null to throw with that id's
 * resource name; only on full success does it call the private constructor. The class stores
 * references only and changes none of the views' state.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `fragment_2.xml`.
 */
public final class Fragment2Binding implements ViewBinding {
   /**
    * Top of the tree as given to bind, cast to CoordinatorLayout. A root of any other type throws
    * ClassCastException at that cast.
    */
   @NonNull
   private final CoordinatorLayout rootView;

   @NonNull
   public final AppBarLayout appBar;

   @NonNull
   public final ImageView arrowLeft;

   @NonNull
   public final ImageView arrowRight;

   /**
    * Typed as the banner widget from the convenientbanner library. A view under the banner id of
    * any other type fails the assignment in bind.
    */
   @NonNull
   public final ConvenientBanner banner;

   @NonNull
   public final ConstraintLayout content;

   @NonNull
   public final TextView item1;

   @NonNull
   public final TextView item2;

   @NonNull
   public final TextView item3;

   @NonNull
   public final TextView item4;

   @NonNull
   public final TextView item5;

   @NonNull
   public final TabLayout tab;

   @NonNull
   public final CollapsingToolbarLayout toolbarLayout;

   @NonNull
   public final LinearLayout topTab;

   /**
    * Plain View type, so top_view may be any widget.
    */
   @NonNull
   public final View topView;

   @NonNull
   public final ViewPager2 vp;

   /**
    * Private, so the non-null guarantee of each field rests on bind having checked it.
    */
   private Fragment2Binding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
       @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
       @NonNull ConvenientBanner banner, @NonNull ConstraintLayout content,
       @NonNull TextView item1, @NonNull TextView item2, @NonNull TextView item3,
       @NonNull TextView item4, @NonNull TextView item5, @NonNull TabLayout tab,
       @NonNull CollapsingToolbarLayout toolbarLayout, @NonNull LinearLayout topTab,
       @NonNull View topView, @NonNull ViewPager2 vp) {
     this.rootView = rootView;
     this.appBar = appBar;
     this.arrowLeft = arrowLeft;
     this.arrowRight = arrowRight;
     this.banner = banner;
     this.content = content;
     this.item1 = item1;
     this.item2 = item2;
     this.item3 = item3;
     this.item4 = item4;
     this.item5 = item5;
     this.tab = tab;
     this.toolbarLayout = toolbarLayout;
     this.topTab = topTab;
     this.topView = topView;
     this.vp = vp;
   }

   @Override
   @NonNull
   public CoordinatorLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static Fragment2Binding inflate(@NonNull LayoutInflater inflater) {
     // No parent, so the root comes back detached and its layout_ attributes are not applied.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static Fragment2Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Uses parent only to build layout parameters, and addView below attaches when asked. The
     // returned binding therefore wraps the CoordinatorLayout root, not parent, and attachToParent
     // true with a null parent throws on addView.
     View root = inflater.inflate(R.layout.fragment_2, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static Fragment2Binding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     // findViewById also matches rootView itself and searches depth-first below it. If two
     // descendants share an id such as tab, the first one reached is bound.
     missingId: {
       id = R.id.app_bar;
       AppBarLayout appBar = rootView.findViewById(id);
       if (appBar == null) {
         break missingId;
       }

       id = R.id.arrow_left;
       ImageView arrowLeft = rootView.findViewById(id);
       if (arrowLeft == null) {
         break missingId;
       }

       id = R.id.arrow_right;
       ImageView arrowRight = rootView.findViewById(id);
       if (arrowRight == null) {
         break missingId;
       }

       id = R.id.banner;
       ConvenientBanner banner = rootView.findViewById(id);
       if (banner == null) {
         break missingId;
       }

       id = R.id.content;
       ConstraintLayout content = rootView.findViewById(id);
       if (content == null) {
         break missingId;
       }

       // The five item views are looked up one by one. If only item4 is missing, items one to
       // three were found, but the break after item4 skips every later lookup.
       id = R.id.item1;
       TextView item1 = rootView.findViewById(id);
       if (item1 == null) {
         break missingId;
       }

       id = R.id.item2;
       TextView item2 = rootView.findViewById(id);
       if (item2 == null) {
         break missingId;
       }

       id = R.id.item3;
       TextView item3 = rootView.findViewById(id);
       if (item3 == null) {
         break missingId;
       }

       id = R.id.item4;
       TextView item4 = rootView.findViewById(id);
       if (item4 == null) {
         break missingId;
       }

       id = R.id.item5;
       TextView item5 = rootView.findViewById(id);
       if (item5 == null) {
         break missingId;
       }

       id = R.id.tab;
       TabLayout tab = rootView.findViewById(id);
       if (tab == null) {
         break missingId;
       }

       id = R.id.toolbar_layout;
       CollapsingToolbarLayout toolbarLayout = rootView.findViewById(id);
       if (toolbarLayout == null) {
         break missingId;
       }

       id = R.id.top_tab;
       LinearLayout topTab = rootView.findViewById(id);
       if (topTab == null) {
         break missingId;
       }

       id = R.id.top_view;
       View topView = rootView.findViewById(id);
       if (topView == null) {
         break missingId;
       }

       id = R.id.vp;
       ViewPager2 vp = rootView.findViewById(id);
       if (vp == null) {
         break missingId;
       }

       // Arguments are passed in the constructor's order, and all fifteen are non-null here.
       return new Fragment2Binding((CoordinatorLayout) rootView, appBar, arrowLeft, arrowRight,
           banner, content, item1, item2, item3, item4, item5, tab, toolbarLayout, topTab, topView,
           vp);
     }
     // getResourceName resolves id to its package:type/entry name. If these resources do not know
     // the id, it throws Resources.NotFoundException instead.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
