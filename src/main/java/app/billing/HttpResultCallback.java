package app.billing;

import android.app.Activity;

import com.MainActivity;

import java.io.IOException;

import http.HttpCall;
import http.HttpCallback;
import http.HttpResponse;

public final class HttpResultCallback implements HttpCallback {
    public final MainActivity activity;

    public HttpResultCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(HttpCall call, HttpResponse response) {
        // Any 2xx code counts as success, e.g. 204 does and 301 or 404 do not.
        final boolean isSuccess = (response.code >= 200) && (response.code < 300);
        activity.runOnUiThread(new LaunchTask(this, isSuccess));
    }

    @Override
    public void onFailure(HttpCall call, IOException e) {
        // Failure also reaches the activity only through runOnUiThread.
        Activity activity = this.activity;
        activity.runOnUiThread(new androidx.activity.ybYmzwEDIGI4MjbEZRwh5wA4nLJN(activity, 1));
    }
}
