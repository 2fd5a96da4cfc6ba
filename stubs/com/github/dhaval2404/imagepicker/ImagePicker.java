// Stand-in for Dhaval2404 ImagePicker's ImagePicker and its Builder; the builder makes the system
// pick/capture intent with the crop and size settings as extras.
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class ImagePicker {
    /**
     * Fields are set directly here; the library keeps them private behind fluent setters such as
     * crop and maxResultSize.
     */
    public static class Builder {
        public final Activity activity;
        public ImageProvider source = ImageProvider.BOTH;
        public float ratioX;
        public float ratioY;
        public boolean cropEnabled;
        public int maxWidth;
        public int maxHeight;

        public Builder(Fragment fragment) {
            this.activity = fragment.requireActivity();
        }

        public Intent createIntent() {
            Intent intent = source == ImageProvider.CAMERA
                    ? new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
            intent.putExtra("extra.crop", cropEnabled);
            intent.putExtra("extra.crop_x", ratioX);
            intent.putExtra("extra.crop_y", ratioY);
            intent.putExtra("extra.max_width", maxWidth);
            intent.putExtra("extra.max_height", maxHeight);
            return intent;
        }
    }
}
