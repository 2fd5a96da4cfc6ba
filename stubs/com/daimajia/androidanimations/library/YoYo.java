// Stand-in for daimajia AndroidViewAnimations' YoYo; runs a plain ValueAnimator for the technique and calls onEnd when it ends.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

public class YoYo {
    public interface AnimatorCallback {
        void call(Animator animator);
    }

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static final class AnimationComposer {
        private final Techniques technique;
        private long duration = 1000;
        private long delay;
        private int repeat;
        private AnimatorCallback onEnd;

        AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public AnimationComposer delay(long delay) {
            this.delay = delay;
            return this;
        }

        public AnimationComposer repeat(int times) {
            this.repeat = times;
            return this;
        }

        public AnimationComposer onEnd(AnimatorCallback callback) {
            this.onEnd = callback;
            return this;
        }

        public void playOn(final View target) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            animator.setDuration(duration);
            animator.setStartDelay(delay);
            animator.setRepeatCount(repeat);
            animator.addUpdateListener(a -> technique.apply(target, (Float) a.getAnimatedValue()));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    technique.apply(target, 1f);
                    if (onEnd != null) {
                        onEnd.call(animation);
                    }
                }
            });
            animator.start();
        }
    }
}
