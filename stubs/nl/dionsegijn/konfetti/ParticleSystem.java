// Stand-in for Konfetti 1.x's ParticleSystem (the builder KonfettiView.build() returns); holds the settings and starts a render system.
package nl.dionsegijn.konfetti;

import nl.dionsegijn.konfetti.models.Shape;
import nl.dionsegijn.konfetti.models.Size;

/**
 * Only stores direction, speed, fade, rotation, time to live and shapes; unlike Konfetti, none of
 * them changes the drawing, and the emitting time given to streamFor never stops emission.
 */
public class ParticleSystem {
    private final KonfettiView view;
    public RenderSystem renderSystem;
    public int[] colors = new int[0];
    public Shape[] shapes = new Shape[0];
    public Size[] sizes = new Size[0];
    public double minDegrees;
    public double maxDegrees;
    public float minSpeed;
    public float maxSpeed;
    public boolean fadeOut;
    public boolean rotation;
    public long timeToLive;
    public float minX;
    public float maxX;
    public float minY;
    public float maxY;

    public ParticleSystem(KonfettiView view) {
        this.view = view;
    }

    public ParticleSystem addColors(int... colors) {
        this.colors = colors;
        return this;
    }

    public ParticleSystem setDirection(double minDegrees, double maxDegrees) {
        this.minDegrees = minDegrees;
        this.maxDegrees = maxDegrees;
        return this;
    }

    public ParticleSystem setSpeed(float minSpeed, float maxSpeed) {
        this.minSpeed = minSpeed;
        this.maxSpeed = maxSpeed;
        return this;
    }

    public ParticleSystem setFadeOutEnabled(boolean fadeOut) {
        this.fadeOut = fadeOut;
        return this;
    }

    public ParticleSystem setRotationEnabled(boolean rotation) {
        this.rotation = rotation;
        return this;
    }

    public ParticleSystem setTimeToLive(long timeToLive) {
        this.timeToLive = timeToLive;
        return this;
    }

    public ParticleSystem addShapes(Shape... shapes) {
        this.shapes = shapes;
        return this;
    }

    public ParticleSystem addSizes(Size... sizes) {
        this.sizes = sizes;
        return this;
    }

    public ParticleSystem setPosition(float minX, float maxX, float minY, float maxY) {
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        return this;
    }

    /** Emits particlesPerSecond particles for emittingTime ms (a negative time: without end). */
    public void streamFor(int particlesPerSecond, long emittingTime) {
        renderSystem = new RenderSystem(particlesPerSecond, emittingTime);
        view.start(this);
    }
}
