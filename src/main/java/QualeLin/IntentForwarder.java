/*
 * Adapts a Kotlin Function1 so that it starts the fragment's photoPickerLauncher with the given
 * argument; the argument must be an Intent or the cast fails, and the return value is always null.
 */
package QualeLin;

import android.content.Intent;

import kotlin.jvm.functions.Function1;

public final class IntentForwarder implements Function1 {
    public final ProfilePhotoFragment fragment;

    public IntentForwarder(ProfilePhotoFragment profilePhotoFragment) {
        this.fragment = profilePhotoFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ProfilePhotoFragment profilePhotoFragment = this.fragment;
        Intent intent = (Intent) obj;
        profilePhotoFragment.photoPickerLauncher.launch(intent);
        return null;
    }
}
