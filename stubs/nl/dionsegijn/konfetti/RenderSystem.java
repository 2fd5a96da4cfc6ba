// Stand-in for Konfetti 1.x's RenderSystem; "enabled" false stops new particles (stopGracefully).
package nl.dionsegijn.konfetti;

public class RenderSystem {
    public boolean enabled = true;
    public final int particlesPerSecond;
    public final long emittingTime;

    public RenderSystem(int particlesPerSecond, long emittingTime) {
        this.particlesPerSecond = particlesPerSecond;
        this.emittingTime = emittingTime;
    }
}
