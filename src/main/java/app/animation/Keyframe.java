/*
 * Describes one animation segment: start and end values, a start frame, an optional end frame, and
 * either one interpolator or separate X and Y interpolators. The four constructors fill different
 * subsets, and whichever interpolators stay null decide whether isStatic reports a constant
 * segment. getStartProgress and getEndProgress turn frames into fractions of the owning
 * composition's frame range and cache them, with the end fraction built on the start one. Without
 * a composition the segment spans the whole range, 0 to 1.
 */
package app.animation;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import composition.Composition;

public class Keyframe<T> {

    public final Composition composition;
    public final T startValue;
    public T endValue;
    public final Interpolator interpolator;

    public final float startFrame;
    /**
     * Null means open-ended, and getEndProgress then reports 1.
     */
    public Float endFrame;

    public final Interpolator interpolatorX;
    public final Interpolator interpolatorY;

    public float startValueFloat = -3.9876458E6f;
    public float endValueFloat = -3.9876458E6f;

    public int startFrameInt = 784923401;
    public int endFrameInt = 784923401;

    /**
     * Float.MIN_VALUE marks "not yet computed" for both cached fractions; a real result equal to
     * it is simply recomputed on the next call.
     */
    public float startProgress = Float.MIN_VALUE;
    public float endProgress = Float.MIN_VALUE;


    public PointF startPoint = null;
    public PointF endPoint = null;


    public Keyframe(Composition composition, T startValue, T endValue,
                    Interpolator interpolator, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * Casts untyped values to T without a check, so a wrong type only surfaces where the values
     * are read; endFrame stays null.
     */
    public Keyframe(Composition composition, Object startValue, Object endValue,
                    Interpolator interpolatorX, Interpolator interpolatorY, float startFrame) {
        this.composition = composition;
        this.startValue = (T) startValue;
        this.endValue = (T) endValue;
        this.interpolator = null;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = null;
    }

    public Keyframe(Composition  composition, PointF startPoint, PointF endPoint, Interpolator interpolator,
                    Interpolator interpolatorX, Interpolator interpolatorY, float startFrame, Float endFrame) {
        this.composition = composition;
        this.startValue = (T) startPoint;
        this.endValue = (T) endPoint;
        this.interpolator = interpolator;
        this.interpolatorX = interpolatorX;
        this.interpolatorY = interpolatorY;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /**
     * A constant keyframe: with no composition or interpolators, isStatic is true and the progress
     * getters return 0 and 1.
     */
    public Keyframe(T value) {
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.interpolatorX = null;
        this.interpolatorY = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.MAX_VALUE;
    }

    public final boolean isStatic() {
        return interpolator == null && interpolatorX == null && interpolatorY == null;
    }

    /**
     * Start of this keyframe as a fraction of the composition's frame range, cached after the first call.
     */
    public final float getStartProgress() {
        if (composition == null) {
            return 0f;
        }
        if (startProgress == Float.MIN_VALUE) {
            // Example: firstFrame 0, lastFrame 100 and startFrame 25 give 0.25. Equal first and
            // last frames make the divisor zero, which in float arithmetic gives infinity or NaN
            // instead of an exception.
            startProgress = (startFrame - composition.firstFrame) / (composition.lastFrame - composition.firstFrame);
        }
        return startProgress;
    }

    /**
     * End of this keyframe as a fraction of the composition's frame range, cached after the first call.
     */
    public final float getEndProgress() {
        if (composition == null) {
            return 1f;
        }
        if (endProgress == Float.MIN_VALUE) {
            if (endFrame == null) {
                endProgress = 1f;
            } else {
                float startProgress = getStartProgress();
                // Length in frames over the range, added to the start: with range 0..100,
                // startFrame 25 and endFrame 75 this is 50/100 = 0.5, so endProgress is 0.75.
                float endFrameProgress = (endFrame - startFrame)
                        / (composition.lastFrame - composition.firstFrame);
                endProgress = startProgress + endFrameProgress;
            }
        }
        return endProgress;
    }

    @Override
    public final String toString() {
        return "Keyframe{" +
                "startValue=" + startValue +
                ", endValue=" + endValue +
                ", startFrame=" + startFrame +
                ", endFrame=" + endFrame +
                ", interpolator=" + interpolator +
                '}';
    }


}
