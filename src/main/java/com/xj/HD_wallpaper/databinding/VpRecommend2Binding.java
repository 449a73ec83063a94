/*
 * Binds the vp_recommend2 layout: a FrameLayout root holding two ConvenientBanner views, banner
 * and banner_back, plus a plain View named view. inflate builds the tree and hands it to bind.
 * bind checks the three ids in order and returns an instance with all of them, or throws
 * NullPointerException naming the first id that is absent.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `vp_recommend2.xml`.
 */
public final class VpRecommend2Binding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ConvenientBanner banner;

   @NonNull
   public final ConvenientBanner bannerBack;

   /**
    * Typed as View, so any widget with the id view in the layout satisfies the lookup.
    */
   @NonNull
   public final View view;

   private VpRecommend2Binding(@NonNull FrameLayout rootView, @NonNull ConvenientBanner banner,
       @NonNull ConvenientBanner bannerBack, @NonNull View view) {
     this.rootView = rootView;
     this.banner = banner;
     this.bannerBack = bannerBack;
     this.view = view;
   }

   @Override
   @NonNull
   public FrameLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static VpRecommend2Binding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static VpRecommend2Binding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater never attaches; the code adds the root itself when asked, so a null parent
     // with attachToParent true throws at addView.
     View root = inflater.inflate(R.layout.vp_recommend2, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static VpRecommend2Binding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.banner;
       ConvenientBanner banner = rootView.findViewById(id);
       if (banner == null) {
         break missingId;
       }

       id = R.id.banner_back;
       ConvenientBanner bannerBack = rootView.findViewById(id);
       if (bannerBack == null) {
         break missingId;
       }

       id = R.id.view;
       View view = rootView.findViewById(id);
       if (view == null) {
         break missingId;
       }

       // The cast needs the layout root to be a FrameLayout.
       return new VpRecommend2Binding((FrameLayout) rootView, banner, bannerBack, view);
     }
     // For example, if both banners are present but the view id is missing, id is left at
     // R.id.view for the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
