// Stand-in for the BackgroundLibrary DrawableCreator: only the members this app calls.
package com.noober.background.drawable;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class DrawableCreator {
    /** Builds a rectangular GradientDrawable of a given size, filled only when a colour is set. */
    public static class Builder {
        private float width = -1;
        private float height = -1;
        private Integer solidColor;

        public Builder setSizeWidth(float width) {
            this.width = width;
            return this;
        }

        public Builder setSizeHeight(float height) {
            this.height = height;
            return this;
        }

        public Builder setSolidColor(int color) {
            solidColor = color;
            return this;
        }

        public Drawable build() {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.RECTANGLE);
            if (width >= 0 || height >= 0) {
                drawable.setSize((int) width, (int) height);
            }
            if (solidColor != null) {
                drawable.setColor(solidColor);
            }
            return drawable;
        }
    }
}
