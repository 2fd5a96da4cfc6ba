// Stand-in for androidx.fragment's BackStackRecord (androidx.fragment, AAR): the transaction type
// FragmentManager hands out and keeps on its back stack.
package androidx.fragment.app;

public final class BackStackRecord extends FragmentTransaction {
    final FragmentManager manager;
    private boolean committed;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public int commit() {
        if (committed) throw new IllegalStateException("commit already called");
        committed = true;
        manager.enqueue(this);
        return -1;
    }
}
