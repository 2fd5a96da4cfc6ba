// Stand-in for daimajia AndroidViewAnimations' Techniques; each technique jumps to where it ends (FadeOut hidden, the others at rest).
package com.daimajia.androidanimations.library;

import android.view.View;

public enum Techniques {
    Bounce, Swing, RubberBand, FadeIn, FadeOut, SlideInUp;

    /** Puts the view in the state the technique ends in. */
    void finish(View view) {
        view.setTranslationY(0);
        view.setRotation(0);
        view.setScaleX(1);
        view.setScaleY(1);
        view.setAlpha(this == FadeOut ? 0 : 1);
    }
}
