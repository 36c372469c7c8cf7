/*
 * Animates a view open or shut by changing its layout height on each animation frame. expand
 * measures the view's full height against its parent's width, starts it at one pixel and grows it
 * to that height, then sets WRAP_CONTENT. collapse shrinks the view from its current measured
 * height to zero and then hides it.
 */
package com.ap.japapv.utils;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class AnimUtils {

    // Animations for view in which animtion height changes with actual height
    public void expand(final View v) {
        // The parent's width, exactly, and any height, so wrapping text measures as it will show.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // The target is taken before the height is set to one. For example, a measured height of
        // 200 at interpolatedTime 0.5 gives a height of 100.
        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the final frame the height is set to WRAP_CONTENT rather than the fixed
                // target, so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // This returns true to tell the animation system that the view's bounds change on
                // each frame.
                return true;
            }
        };

        a.setDuration(650);
        v.startAnimation(a);
    }

    public void collapse(final View v) {
        // The view must already have been measured. Otherwise this is 0 and nothing visibly
        // shrinks. For example, with 300 at 0.25 the height becomes 300 - 75 = 225.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // The layout height keeps its last interpolated value. expand measures again,
                    // so it still works after a collapse.
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(750);
        v.startAnimation(a);
    }
}
