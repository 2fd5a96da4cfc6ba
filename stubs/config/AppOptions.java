// Stand-in for Firebase's FirebaseOptions (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package config;

public final class AppOptions {
    public final String applicationId;

    public AppOptions(String applicationId) {
        this.applicationId = applicationId;
    }
}
