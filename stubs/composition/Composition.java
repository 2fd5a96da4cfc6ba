// Stand-in for Lottie's LottieComposition (com.airbnb.lottie): its first and last frame.
package composition;

public final class Composition {
    public final float firstFrame;
    public final float lastFrame;

    public Composition(float firstFrame, float lastFrame) {
        this.firstFrame = firstFrame;
        this.lastFrame = lastFrame;
    }
}
