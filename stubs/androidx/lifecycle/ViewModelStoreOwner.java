// Stand-in for androidx.lifecycle's ViewModelStoreOwner (lifecycle-viewmodel, AAR).
package androidx.lifecycle;

public interface ViewModelStoreOwner {
    ViewModelStore getViewModelStore();
}
