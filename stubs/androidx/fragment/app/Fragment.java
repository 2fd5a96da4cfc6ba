// Stand-in for androidx.fragment's Fragment (androidx.fragment, AAR). FragmentManager drives the
// lifecycle: attach/create, view inflated into the container, start/resume and back down.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class Fragment implements LifecycleOwner {
    static final int INITIALIZING = 0;
    static final int CREATED = 1;
    static final int VIEW_CREATED = 2;
    static final int STARTED = 3;
    static final int RESUMED = 4;

    int state = INITIALIZING;
    FragmentActivity activity;
    FragmentManager manager;
    int containerId;
    String tag;
    boolean removing;
    View view;
    final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
    private ViewLifecycleOwner viewLifecycleOwner;

    private static final class ViewLifecycleOwner implements LifecycleOwner {
        final LifecycleRegistry registry = new LifecycleRegistry(this);

        @Override
        public Lifecycle getLifecycle() {
            return registry;
        }
    }

    public Fragment() {
    }

    public final FragmentActivity getActivity() {
        return activity;
    }

    public Context getContext() {
        return activity;
    }

    public final FragmentActivity requireActivity() {
        if (activity == null) throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        return activity;
    }

    public View getView() {
        return view;
    }

    public final String getString(int resId) {
        return requireActivity().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    /** The launcher may be made before the fragment is attached; it starts through the activity. */
    public final <I, O> ActivityResultLauncher<I> registerForActivityResult(ActivityResultContract<I, O> contract,
            ActivityResultCallback<O> callback) {
        // Unlike the library, which throws when this is called after the fragment is created, this
        // stub accepts the call in any state.
        return new ActivityResultLauncher<I>() {
            @Override
            public void launch(I input) {
                requireActivity().launchForResult(contract, input, callback);
            }
        };
    }

    public final boolean isRemoving() {
        return removing;
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** The owner of the current view's lifecycle; destroyed with the view. */
    public LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycleOwner == null) throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        return viewLifecycleOwner;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    void performCreateView(ViewGroup container) {
        // No state is ever saved, so the bundle passed here and to onViewCreated is always null,
        // unlike the library after the activity is recreated.
        View created = onCreateView(activity.getLayoutInflater(), container, null);
        if (created == null) return;
        view = created;
        viewLifecycleOwner = new ViewLifecycleOwner();
        if (container != null) container.addView(created);
        onViewCreated(created, null);
        viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    void performDestroyView() {
        if (view == null) return;
        viewLifecycleOwner.registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        onDestroyView();
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
        viewLifecycleOwner = null;
    }

    /** Moves the fragment's lifecycle and, while it has a view, the view's lifecycle with it. */
    void dispatchEvent(Lifecycle.Event event) {
        // The library moves the view lifecycle before the fragment's on the way down (pause, stop,
        // destroy); this stub always moves the fragment's first.
        lifecycle.handleLifecycleEvent(event);
        if (viewLifecycleOwner != null) viewLifecycleOwner.registry.handleLifecycleEvent(event);
    }
}
