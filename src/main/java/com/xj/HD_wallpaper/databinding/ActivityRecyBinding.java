/*
 * Binds the activity_recy layout's RecyclerView and its top_view view to fields beside its
 * LinearLayout root. inflate builds the tree and calls bind. bind finds both views by id, throws
 * naming the first one absent, and otherwise creates the binding.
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
 * A [ViewBinding] for `activity_recy.xml`.
 */
public final class ActivityRecyBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final RecyclerView recy;

   @NonNull
   public final View topView;

   /**
    * Only bind calls this, after both lookups returned non-null.
    */
   private ActivityRecyBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recy,
       @NonNull View topView) {
     this.rootView = rootView;
     this.recy = recy;
     this.topView = topView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityRecyBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityRecyBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // attachToRoot is false, so the inflater returns the layout root itself. A true
     // attachToParent then adds that root to parent by hand, which needs parent to be non-null.
     View root = inflater.inflate(R.layout.activity_recy, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityRecyBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.recy;
       RecyclerView recy = rootView.findViewById(id);
       if (recy == null) {
         break missingId;
       }

       id = R.id.top_view;
       View topView = rootView.findViewById(id);
       if (topView == null) {
         break missingId;
       }

       return new ActivityRecyBinding((LinearLayout) rootView, recy, topView);
     }
     // With recy found but top_view absent, id is R.id.top_view here and the message names that
     // resource.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
