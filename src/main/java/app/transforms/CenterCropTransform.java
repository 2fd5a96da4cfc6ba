/*
 * Picasso transformation that cuts the largest centred square out of a bitmap and recycles the
 * source once a new bitmap replaces it.
 */
package app.transforms;

import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Crops a photo to the square in its centre.
 */
public final class CenterCropTransform implements Transformation {

    @Override
    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // A square source is returned as it is and is not recycled.
        if (size == source.getWidth() && size == source.getHeight()) return source;
        // The offsets centre the square: a 300x200 source gives size 200, x offset (300 - 200) / 2
        // = 50 and y offset 0.
        Bitmap output = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2, size, size);
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        return "centerCropSquare";
    }
}
