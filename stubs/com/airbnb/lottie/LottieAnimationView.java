// Stand-in for Airbnb Lottie's LottieAnimationView; keeps frame, speed and playing state, draws no animation.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * playAnimation only sets a flag: unlike Lottie, no frame advances, speed is never read and
 * nothing draws.
 */
public class LottieAnimationView extends ImageView {
    private float speed = 1f;
    private int frame;
    private boolean animating;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        animating = true;
    }

    public void pauseAnimation() {
        animating = false;
    }

    public boolean isAnimating() {
        return animating;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setFrame(int frame) {
        this.frame = frame;
    }

    public int getFrame() {
        return frame;
    }
}
