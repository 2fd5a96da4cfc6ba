// Stand-in for Konfetti 1.x's RenderSystem; "enabled" false stops new particles (stopGracefully).
package render;

public class ParticleRenderer {
    public boolean enabled = true;
    public final int particlesPerSecond;
    public final long emittingTime;

    public ParticleRenderer(int particlesPerSecond, long emittingTime) {
        this.particlesPerSecond = particlesPerSecond;
        this.emittingTime = emittingTime;
    }
}
