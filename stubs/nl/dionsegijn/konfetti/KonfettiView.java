// Stand-in for Konfetti 1.x's KonfettiView; keeps the particle systems it started and draws their particles where they are emitted, without motion.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

/**
 * On each redraw, draws particlesPerSecond squares for each enabled system at random spots in its
 * position range; unlike Konfetti, nothing here moves, fades, rotates or takes its shape.
 */
public class KonfettiView extends View {
    public final ArrayList<ParticleSystem> systems = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParticleSystem build() {
        return new ParticleSystem(this);
    }

    /** Called by a particle system when it starts emitting. */
    public void start(ParticleSystem system) {
        systems.add(system);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (ParticleSystem system : systems) {
            if (system.renderSystem == null || !system.renderSystem.enabled || system.colors.length == 0) {
                continue;
            }
            float size = (system.sizes.length > 0 ? system.sizes[0].sizeInDp : 8) * density;
            for (int i = 0; i < system.renderSystem.particlesPerSecond; i++) {
                paint.setColor(system.colors[random.nextInt(system.colors.length)]);
                float x = system.minX + random.nextFloat() * Math.max(0, Math.min(getWidth(), system.maxX) - system.minX);
                float y = Math.max(0, system.minY) + random.nextFloat() * Math.max(0, system.maxY - Math.max(0, system.minY));
                canvas.drawRect(x, y, x + size, y + size, paint);
            }
        }
    }
}
