// Stand-in for Play Core's in-app update TaskExecutors.MAIN_THREAD, as app.billing.CallbackDispatcher uses it: runs on the main looper.
package tasks;

import android.os.Handler;
import android.os.Looper;

public final class MainExecutors {
    public static final TaskExecutor main = new TaskExecutor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };
}
