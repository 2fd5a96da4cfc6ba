// Stand-in for androidx.fragment's FragmentTransaction (androidx.fragment, AAR): a list of
// add/replace operations run against the FragmentManager on commit.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public abstract class FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REPLACE = 2;

    static final class Op {
        final int cmd;
        final int containerId;
        final Fragment fragment;
        final String tag;
        /** Fragments a replace took out, put back when the transaction is popped. */
        final List<Fragment> removed = new ArrayList<>();

        Op(int cmd, int containerId, Fragment fragment, String tag) {
            this.cmd = cmd;
            this.containerId = containerId;
            this.fragment = fragment;
            this.tag = tag;
        }
    }

    final List<Op> ops = new ArrayList<>();
    boolean addToBackStack;
    boolean allowAddToBackStack = true;
    boolean reorderingAllowed;

    FragmentTransaction() {
    }

    /** Adds an operation of the given kind (1 = add) for the fragment in the container (0 = none). */
    public final FragmentTransaction doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        ops.add(new Op(opcmd, containerViewId, fragment, tag));
        return this;
    }

    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        if (containerViewId == 0) throw new IllegalArgumentException("Must use non-zero containerViewId");
        ops.add(new Op(OP_REPLACE, containerViewId, fragment, tag));
        return this;
    }

    /** Lets the manager reorder operations; they run in order here. */
    public FragmentTransaction setReorderingAllowed(boolean reorderingAllowed) {
        this.reorderingAllowed = reorderingAllowed;
        return this;
    }

    /** Puts this transaction on the back stack when committed; the entry's name is not kept. */
    public FragmentTransaction addToBackStack(String name) {
        if (!allowAddToBackStack) throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
        addToBackStack = true;
        return this;
    }

    public FragmentTransaction disallowAddToBackStack() {
        if (addToBackStack) throw new IllegalStateException("This transaction is already being added to the back stack");
        allowAddToBackStack = false;
        return this;
    }

    public abstract int commit();
}
