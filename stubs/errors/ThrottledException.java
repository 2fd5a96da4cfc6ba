// Stand-in for FirebaseRemoteConfigFetchThrottledException: a fetch refused because of throttling.
package errors;

public class ThrottledException extends Exception {
}
