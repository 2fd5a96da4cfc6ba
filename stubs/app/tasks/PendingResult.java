// Stand-in for Play Core's in-app update Task (com.google.android.play.core.tasks.Task) as app.billing.UpdateClickListener names it: its result.
package app.tasks;

public abstract class PendingResult {
    public abstract Object getResult();
}
