package QualeLin;

import android.content.Intent;

import functions.IntentCallback;

/**
 * Hands the received object to photoPickerLauncher and always returns null. Anything that is not
 * an Intent throws ClassCastException.
 */
public final class IntentForwarder implements IntentCallback {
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
