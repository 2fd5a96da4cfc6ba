// Stand-in for Play Core's in-app update manager implementation. The store is not reached: it reports that no update is available.
package update;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;

import tasks.SimpleTask;

public class UpdateManager implements AppUpdateManager {
    public SimpleTask getAppUpdateInfo() {
        SimpleTask task = new SimpleTask();
        task.setResult(new AppUpdateInfo(1, null));
        return task;
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo info, Activity activity) {
        return info.intentFor(AppUpdateOptions.create()) != null;
    }
}
