/*
 * Gives typed references to the views of the activity_main layout: a FrameLayout, four
 * RadioButtons and a RadioGroup. An instance comes only from inflate or bind. inflate builds the
 * view tree and hands its root to bind, which finds each child by id, throws if one is absent, and
 * passes the found views to the private constructor. Every field is final, so one instance always
 * stands for one view tree.
 */
package com.xj.HD_wallpaper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.xj.HD_wallpaper.R;

/**
 * A [ViewBinding] for `activity_main.xml`.
 */
public final class ActivityMainBinding implements ViewBinding {
   /**
    * Top of the tree. bind casts the view it is given to LinearLayout, so a root of another type
    * fails with ClassCastException.
    */
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final FrameLayout mainFrameLayout;

   @NonNull
   public final RadioButton pager1;

   @NonNull
   public final RadioButton pager2;

   @NonNull
   public final RadioButton pager3;

   @NonNull
   public final RadioButton pager4;

   @NonNull
   public final RadioGroup radioGroup;

   private ActivityMainBinding(@NonNull LinearLayout rootView,
       @NonNull FrameLayout mainFrameLayout, @NonNull RadioButton pager1, @NonNull RadioButton pager2,
       @NonNull RadioButton pager3, @NonNull RadioButton pager4, @NonNull RadioGroup radioGroup) {
     this.rootView = rootView;
     this.mainFrameLayout = mainFrameLayout;
     this.pager1 = pager1;
     this.pager2 = pager2;
     this.pager3 = pager3;
     this.pager4 = pager4;
     this.radioGroup = radioGroup;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
     return rootView;
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
     return inflate(inflater, null, false);
   }

   @NonNull
   public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // Inflates with attachToRoot false even when attaching, so the call returns the layout's own
     // root instead of parent while still taking layout parameters from parent. The addView below
     // then does the attaching, which needs a non-null parent.
     View root = inflater.inflate(R.layout.activity_main, parent, false);
     if (attachToParent) {
       parent.addView(root);
     }
     return bind(root);
   }

   @NonNull
   public static ActivityMainBinding bind(@NonNull View rootView) {
     // Each required view is looked up in turn; the first missing one breaks out with its id.
     int id;
     missingId: {
       id = R.id.main_frameLayout;
       FrameLayout mainFrameLayout = rootView.findViewById(id);
       if (mainFrameLayout == null) {
         break missingId;
       }

       id = R.id.pager1;
       RadioButton pager1 = rootView.findViewById(id);
       if (pager1 == null) {
         break missingId;
       }

       id = R.id.pager2;
       RadioButton pager2 = rootView.findViewById(id);
       if (pager2 == null) {
         break missingId;
       }

       id = R.id.pager3;
       RadioButton pager3 = rootView.findViewById(id);
       if (pager3 == null) {
         break missingId;
       }

       id = R.id.pager4;
       RadioButton pager4 = rootView.findViewById(id);
       if (pager4 == null) {
         break missingId;
       }

       id = R.id.radioGroup;
       RadioGroup radioGroup = rootView.findViewById(id);
       if (radioGroup == null) {
         break missingId;
       }

       return new ActivityMainBinding((LinearLayout) rootView, mainFrameLayout, pager1, pager2,
           pager3, pager4, radioGroup);
     }
     // Reached only through a break, with id left on the failed lookup. If pager3 is absent, id is
     // R.id.pager3 and its full resource name goes into the message.
     String missingId = rootView.getResources().getResourceName(id);
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
