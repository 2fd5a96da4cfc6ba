// Stand-in for androidx.fragment's FragmentActivity (androidx.fragment, AAR): hosts the
// FragmentManager, moves its fragments with the activity's lifecycle, and lets Back pop the
// fragment back stack while it holds entries.
package androidx.fragment.app;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

public class FragmentActivity extends ComponentActivity {
    private final FragmentManager fragmentManager = new FragmentManager(this);

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        OnBackPressedCallback popCallback = new OnBackPressedCallback(false) {
            @Override
            public void handleOnBackPressed() {
                fragmentManager.popBackStack();
            }
        };
        fragmentManager.backStackChanged = () -> popCallback.setEnabled(!fragmentManager.backStack.isEmpty());
        getOnBackPressedDispatcher().addCallback(this, popCallback);
        // Unlike the library, which creates fragment views only at onStart, this raises fragments
        // to VIEW_CREATED here, so their container views must already be in the layout when they
        // are added.
        fragmentManager.dispatchState(Fragment.VIEW_CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragmentManager.dispatchState(Fragment.STARTED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragmentManager.dispatchState(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        fragmentManager.dispatchState(Fragment.STARTED);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragmentManager.dispatchState(Fragment.VIEW_CREATED);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragmentManager.dispatchState(Fragment.INITIALIZING);
        super.onDestroy();
    }
}
