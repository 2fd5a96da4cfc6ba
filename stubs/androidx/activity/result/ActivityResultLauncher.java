// Stand-in for androidx.activity's ActivityResultLauncher (androidx.activity, AAR).
package androidx.activity.result;

public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
