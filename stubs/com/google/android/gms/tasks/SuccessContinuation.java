// Stand-in for Play services' SuccessContinuation (com.google.android.gms.tasks).
package com.google.android.gms.tasks;

public interface SuccessContinuation<TResult, TContinuationResult> {
    Task<TContinuationResult> then(TResult result) throws Exception;
}
