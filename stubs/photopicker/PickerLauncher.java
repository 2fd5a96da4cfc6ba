// Stand-in for Dhaval2404 ImagePicker's choose-source result listener: a chosen source yields the picker intent, none yields nothing.
package photopicker;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

import photosource.PhotoSource;

public class PickerLauncher {
    public final PickerBuilder builder;
    public final Function1 callback;

    public PickerLauncher(PickerBuilder builder, Function1 onResult) {
        this.builder = builder;
        this.callback = onResult;
    }

    public void onResult(PhotoSource source) {
        if (source != null) {
            builder.source = source;
            Intent intent = builder.createIntent();
            callback.invoke(intent);
        }
    }
}
