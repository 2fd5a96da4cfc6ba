// Stand-in for Dhaval2404 ImagePicker's choose-source result listener: a chosen source yields the picker intent, none yields nothing.
package photopicker;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import com.github.dhaval2404.imagepicker.ImagePicker;
import com.github.dhaval2404.imagepicker.constant.ImageProvider;

public class PickerLauncher {
    public final ImagePicker.Builder builder;
    public final Function1 callback;

    public PickerLauncher(ImagePicker.Builder builder, Function1 onResult) {
        this.builder = builder;
        this.callback = onResult;
    }

    public void onResult(ImageProvider source) {
        if (source != null) {
            builder.source = source;
            Intent intent = builder.createIntent();
            callback.invoke(intent);
        }
    }
}
