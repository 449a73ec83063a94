/*
 * Holds references to three views of the activity_me layout: a TextView, a RecyclerView and a
 * plain View. inflate builds the layout and passes its root to bind. bind finds each view by id,
 * stops with an exception at the first absent one, and only then creates the binding through the
 * private constructor.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `activity_me.xml`.
 */
public final class ActivityMeBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final TextView name;

   @NonNull
   public final RecyclerView recy;

   /**
    * Typed as plain View, so the lookup for top_view succeeds whatever widget carries that id.
    */
   @NonNull
   public final View topView;

   private ActivityMeBinding(@NonNull LinearLayout rootView, @NonNull TextView name,
       @NonNull RecyclerView recy, @NonNull View topView) {
     this.rootView = rootView;
     this.name = name;
     this.recy = recy;
     this.topView = topView;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater) {
     // With no parent, the root's own layout_ attributes have nothing to resolve against and are
     // dropped, and the view stays detached.
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMeBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     View root = inflater.inflate(R.layout.activity_me, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityMeBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.name;
       TextView name = rootView.findViewById(id);
       if (name == null) {
         break missingId;
       }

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

       // Reached only when all three lookups returned non-null views. The cast requires rootView
       // to be a LinearLayout.
       return new ActivityMeBinding((LinearLayout) rootView, name, recy, topView);
     }
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
