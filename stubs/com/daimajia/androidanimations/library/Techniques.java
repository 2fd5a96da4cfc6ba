// Stand-in for daimajia AndroidViewAnimations' Techniques; each technique moves the view and ends at its resting state (FadeOut ends hidden).
package com.daimajia.androidanimations.library;

import android.view.View;

public enum Techniques {
    Bounce, Swing, RubberBand, FadeIn, FadeOut, SlideInUp;

    /** Applies the technique at the given fraction (0..1) of one run. */
    void apply(View view, float f) {
        double wave = Math.sin(Math.PI * f);
        switch (this) {
            case Bounce:
                view.setTranslationY((float) (-30 * wave));
                break;
            case Swing:
                view.setRotation((float) (15 * Math.sin(2 * Math.PI * f) * (1 - f)));
                break;
            case RubberBand:
                view.setScaleX((float) (1 + 0.25 * wave));
                view.setScaleY((float) (1 - 0.25 * wave));
                break;
            case FadeIn:
                view.setAlpha(f);
                break;
            case FadeOut:
                view.setAlpha(1 - f);
                break;
            default:
                view.setTranslationY((1 - f) * view.getHeight());
                view.setAlpha(f);
                break;
        }
    }
}
