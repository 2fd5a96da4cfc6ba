// Stand-in for androidx.fragment's FragmentManager (androidx.fragment, AAR): runs transactions in
// the host activity's views, keeps the back stack and moves fragments with the activity's
// lifecycle. Transactions committed on the main thread run at once.
package androidx.fragment.app;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    public static final int POP_BACK_STACK_INCLUSIVE = 1;

    final FragmentActivity host;
    private final List<Fragment> added = new ArrayList<>();
    /** The back stack, oldest first. */
    public final ArrayList<BackStackRecord> backStack = new ArrayList<>();
    private final List<BackStackRecord> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int state = Fragment.INITIALIZING;
    private boolean executing;
    Runnable backStackChanged;

    FragmentManager(FragmentActivity host) {
        this.host = host;
    }

    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    /** Finds an added fragment by tag. */
    public Fragment findFragmentByTag(String tag) {
        // Unlike the library, which also finds fragments kept only for the back stack, this
        // searches the added fragments alone.
        for (int i = added.size() - 1; i >= 0; i--) {
            if (tag != null && tag.equals(added.get(i).tag)) return added.get(i);
        }
        return null;
    }

    void enqueue(BackStackRecord record) {
        synchronized (pending) {
            pending.add(record);
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            execPendingActions(true);
        } else {
            mainHandler.post(() -> execPendingActions(true));
        }
    }

    /** Runs the committed transactions that have not run yet. */
    public void execPendingActions(boolean allowStateLoss) {
        if (executing) return;
        executing = true;
        try {
            while (true) {
                BackStackRecord record;
                synchronized (pending) {
                    if (pending.isEmpty()) break;
                    record = pending.remove(0);
                }
                execute(record);
            }
        } finally {
            executing = false;
        }
    }

    /** Starts transactions held back for a postponed enter; none are postponed here. */
    public void forcePostponedTransactions() {
    }

    public void popBackStack() {
        // Unlike the library, where popBackStack is enqueued and runs later, this pops at once on
        // the calling thread.
        if (backStack.isEmpty()) return;
        pop(backStack.remove(backStack.size() - 1));
        dispatchState(state);
        changed();
    }

    /**
     * With name null and POP_BACK_STACK_INCLUSIVE, pops the whole back stack. Fragments put back
     * and taken out again within the pop never get a view.
     */
    public void popBackStack(String name, int flags) {
        if (name != null || (flags & POP_BACK_STACK_INCLUSIVE) == 0) throw new UnsupportedOperationException("only (null, POP_BACK_STACK_INCLUSIVE)");
        while (!backStack.isEmpty()) pop(backStack.remove(backStack.size() - 1));
        dispatchState(state);
        changed();
    }

    private void execute(BackStackRecord record) {
        for (FragmentTransaction.Op op : record.ops) {
            if (op.cmd == FragmentTransaction.OP_REPLACE) {
                for (Fragment old : new ArrayList<>(added)) {
                    // The library keeps a fragment that replaces itself; here it is removed and
                    // added again, so it goes down through its lifecycle and back up.
                    if (old.containerId == op.containerId) {
                        op.removed.add(old);
                        remove(old, record.addToBackStack);
                    }
                }
            }
            op.fragment.containerId = op.containerId;
            op.fragment.tag = op.tag;
            add(op.fragment);
        }
        if (record.addToBackStack) {
            backStack.add(record);
            changed();
        }
    }

    /** Undoes the record; the fragments it puts back are brought up by the caller. */
    private void pop(BackStackRecord record) {
        for (int i = record.ops.size() - 1; i >= 0; i--) {
            FragmentTransaction.Op op = record.ops.get(i);
            remove(op.fragment, false);
            for (Fragment old : op.removed) {
                added.add(old);
                old.removing = false;
            }
        }
    }

    private void add(Fragment fragment) {
        if (added.contains(fragment)) throw new IllegalStateException("Fragment already added: " + fragment);
        added.add(fragment);
        fragment.removing = false;
        moveToState(fragment, state);
    }

    /** Takes the fragment out; one kept for the back stack loses only its view. */
    private void remove(Fragment fragment, boolean keep) {
        added.remove(fragment);
        fragment.removing = true;
        moveToState(fragment, keep ? Fragment.CREATED : Fragment.INITIALIZING);
    }

    private void changed() {
        if (backStackChanged != null) backStackChanged.run();
    }

    void dispatchState(int newState) {
        state = newState;
        for (Fragment fragment : new ArrayList<>(added)) {
            if (added.contains(fragment)) moveToState(fragment, newState);
        }
    }

    private void moveToState(Fragment f, int target) {
        if (f.state < Fragment.CREATED && target >= Fragment.CREATED) {
            f.activity = host;
            f.manager = this;
            // Unlike the library, which calls onAttach before onCreate, this stub never calls
            // onAttach.
            f.onCreate(null);
            f.dispatchEvent(Lifecycle.Event.ON_CREATE);
            f.state = Fragment.CREATED;
        }
        if (f.state < Fragment.VIEW_CREATED && target >= Fragment.VIEW_CREATED) {
            ViewGroup container = null;
            if (f.containerId != 0) {
                container = host.findViewById(f.containerId);
                if (container == null) {
                    throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(f.containerId) + " for fragment " + f);
                }
            }
            f.state = Fragment.VIEW_CREATED;
            f.performCreateView(container);
        }
        if (f.state < Fragment.STARTED && target >= Fragment.STARTED) {
            f.state = Fragment.STARTED;
            f.onStart();
            f.dispatchEvent(Lifecycle.Event.ON_START);
        }
        if (f.state < Fragment.RESUMED && target >= Fragment.RESUMED) {
            f.state = Fragment.RESUMED;
            f.onResume();
            f.dispatchEvent(Lifecycle.Event.ON_RESUME);
        }
        if (f.state == Fragment.RESUMED && target < Fragment.RESUMED) {
            f.dispatchEvent(Lifecycle.Event.ON_PAUSE);
            f.onPause();
            f.state = Fragment.STARTED;
        }
        if (f.state == Fragment.STARTED && target < Fragment.STARTED) {
            f.dispatchEvent(Lifecycle.Event.ON_STOP);
            f.onStop();
            f.state = Fragment.VIEW_CREATED;
        }
        if (f.state == Fragment.VIEW_CREATED && target < Fragment.VIEW_CREATED) {
            f.performDestroyView();
            f.state = Fragment.CREATED;
        }
        if (f.state == Fragment.CREATED && target < Fragment.CREATED) {
            f.dispatchEvent(Lifecycle.Event.ON_DESTROY);
            f.onDestroy();
            f.state = Fragment.INITIALIZING;
            f.activity = null;
            f.manager = null;
        }
    }
}
