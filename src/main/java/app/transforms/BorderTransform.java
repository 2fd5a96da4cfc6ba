package app.transforms;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Obscures a photo by pixelating it: each block of strength x strength pixels becomes one colour.
 * Strength 1 leaves the photo as it is.
 */
public final class BorderTransform implements Transformation {
    public final int strength;

    public BorderTransform(Context context, int strength) {
        this.strength = strength;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        if (strength <= 1) return source;
        int width = Math.max(1, source.getWidth() / strength);
        int height = Math.max(1, source.getHeight() / strength);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        Bitmap output = Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), false);
        small.recycle();
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        return "pixelate(" + strength + ")";
    }
}
