// Stand-in for Konfetti 1.x's KonfettiView; keeps the particle systems it started and draws their particles where they are emitted, without motion.
package nl.dionsegijn.konfetti;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Random;

import confetti.ConfettiBuilder;

public class KonfettiView extends View {
    public final ArrayList<ConfettiBuilder> builders = new ArrayList<>();
    private final Paint paint = new Paint();
    private final Random random = new Random();

    public KonfettiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConfettiBuilder build() {
        return new ConfettiBuilder(this);
    }

    /** Called by a builder when it starts emitting. */
    public void start(ConfettiBuilder builder) {
        builders.add(builder);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        for (ConfettiBuilder builder : builders) {
            if (builder.renderSystem == null || !builder.renderSystem.enabled || builder.colors.length == 0) {
                continue;
            }
            float size = (builder.sizes.length > 0 ? builder.sizes[0].sizeInDp : 8) * density;
            for (int i = 0; i < builder.renderSystem.particlesPerSecond; i++) {
                paint.setColor(builder.colors[random.nextInt(builder.colors.length)]);
                float x = builder.minX + random.nextFloat() * Math.max(0, Math.min(getWidth(), builder.maxX) - builder.minX);
                float y = Math.max(0, builder.minY) + random.nextFloat() * Math.max(0, builder.maxY - Math.max(0, builder.minY));
                canvas.drawRect(x, y, x + size, y + size, paint);
            }
        }
    }
}
