/*
 * Reports an OkHttp request's outcome on the activity's UI thread through a LaunchTask. A response
 * counts as success only for codes 200 to 299, so 204 gives true and 304 false, and a transport
 * failure reports false.
 */
package app.billing;

import com.MainActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public final class HttpResultCallback implements Callback {
    public final MainActivity activity;

    public HttpResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) {
        final boolean isSuccess = (response.code() >= 200) && (response.code() < 300);
        activity.runOnUiThread(new LaunchTask(this, isSuccess));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new LaunchTask(this, false));
    }
}
