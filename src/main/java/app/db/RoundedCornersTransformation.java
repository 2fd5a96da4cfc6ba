package app.db;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Rounds the corners of a loaded image; the radius is in dp.
 */
public final class RoundedCornersTransformation implements Transformation {
    public final int radius;
    /** Colour of a 2 dp border drawn around the image; 0 draws none. */
    public final int strokeColor;

    public RoundedCornersTransformation(int radius) {
        this(0, radius);
    }

    public RoundedCornersTransformation(int strokeColor, int radius) {
        this.strokeColor = strokeColor;
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        float px = radius * Resources.getSystem().getDisplayMetrics().density;
        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), px, px, paint);
        if (strokeColor != 0) {
            Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
            stroke.setStyle(Paint.Style.STROKE);
            stroke.setColor(strokeColor);
            stroke.setStrokeWidth(2 * Resources.getSystem().getDisplayMetrics().density);
            new Canvas(output).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), px, px, stroke);
        }
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        return "rounded(" + radius + "," + strokeColor + ")";
    }
}
