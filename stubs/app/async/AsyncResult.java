// Stand-in for a library's asynchronous result, handed to a ResultCallback.
package app.async;

public final class AsyncResult<T> {
}
