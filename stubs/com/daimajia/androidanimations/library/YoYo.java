// Stand-in for daimajia AndroidViewAnimations' YoYo; the view takes the technique's end state at once, and onEnd runs on the main thread once delay and duration (times repeats) have passed.
package com.daimajia.androidanimations.library;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Handler;
import android.os.Looper;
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

        /**
         * Returns nothing, while the library's playOn returns a YoYoString that can stop the
         * animation.
         */
        public void playOn(View target) {
            technique.finish(target);
            if (onEnd != null) {
                ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(duration);
                AnimatorCallback callback = onEnd;
                // onEnd gets an animator that never ran, unlike the library's, which played the
                // technique.
                new Handler(Looper.getMainLooper()).postDelayed(() -> callback.call(animator), delay + duration * (repeat + 1));
            }
        }
    }
}
