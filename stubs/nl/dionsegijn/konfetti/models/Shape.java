// Stand-in for Konfetti 1.x's Shape (nl.dionsegijn.konfetti.models).
package nl.dionsegijn.konfetti.models;

public class Shape {
    public static final Shape Square = new Shape();
    public static final Shape Circle = new Shape();
}
