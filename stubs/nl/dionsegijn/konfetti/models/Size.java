// Stand-in for Konfetti 1.x's Size (nl.dionsegijn.konfetti.models): particle size in dp and mass.
package nl.dionsegijn.konfetti.models;

public class Size {
    public final int sizeInDp;
    public final float mass;

    public Size(int sizeInDp, float mass) {
        this.sizeInDp = sizeInDp;
        this.mass = mass;
    }
}
