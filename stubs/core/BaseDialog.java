// Stand-in for Play Core's ExtractorLooper (asset packs): its task source, task handlers and failure reporting.
package core;

import com.appodeal.ads.modules.libs.network.httpclients.verification.Logger;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.Supplier;

/**
 * Holds the task source and handlers but has no loop of its own: unlike Play Core's
 * ExtractorLooper, nothing in this class takes tasks from the source or dispatches them by kind.
 */
public abstract class BaseDialog {
    public static final Logger logger = new Logger("ExtractorLooper");

    public final AtomicBoolean looping = new AtomicBoolean(false);
    public final TaskSource taskSource;
    public final Supplier<TaskCallback> callbackProvider;
    public final WriteHandler writeHandler;
    public final MergeHandler mergeHandler;
    public final VerifyHandler verifyHandler;
    public final ExtractHandler extractHandler;
    public final PatchHandler patchHandler;
    public final StateUpdateHandler stateUpdateHandler;

    protected BaseDialog(TaskSource taskSource, Supplier<TaskCallback> callbackProvider, WriteHandler writeHandler,
            MergeHandler mergeHandler, VerifyHandler verifyHandler, ExtractHandler extractHandler,
            PatchHandler patchHandler, StateUpdateHandler stateUpdateHandler) {
        this.taskSource = taskSource;
        this.callbackProvider = callbackProvider;
        this.writeHandler = writeHandler;
        this.mergeHandler = mergeHandler;
        this.verifyHandler = verifyHandler;
        this.extractHandler = extractHandler;
        this.patchHandler = patchHandler;
        this.stateUpdateHandler = stateUpdateHandler;
    }

    public abstract void handleFailure(Exception e, int taskId);

    public interface TaskSource { ExtractionTask nextTask() throws ExtractionException; }

    public interface WriteHandler { void write(WriteTask task); }

    public interface MergeHandler { void merge(MergeTask task); }

    public interface VerifyHandler { void verify(VerifyTask task); }

    public interface ExtractHandler { void extract(ExtractTask task); }

    public interface PatchHandler { void patch(PatchTask task); }

    public interface StateUpdateHandler { void update(StateUpdateTask task); }
}
