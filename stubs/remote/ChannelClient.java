// Stand-in for Firestore's FirestoreChannel (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package remote;

import rpc.CallHeaders;

/**
 * Only holds header keys and settings; Firestore's channel also runs calls with them.
 */
public final class ChannelClient {
    public static final CallHeaders.HeaderKey apiClientHeader = new CallHeaders.HeaderKey("x-goog-api-client");
    public static final CallHeaders.HeaderKey resourcePrefixHeader = new CallHeaders.HeaderKey("google-cloud-resource-prefix");
    public static final CallHeaders.HeaderKey requestParamsHeader = new CallHeaders.HeaderKey("x-goog-request-params");
    public static final String clientLanguage = "gl-java/";

    public final String resourcePrefix;
    public final MetadataProvider metadataProvider;

    public ChannelClient(String resourcePrefix, MetadataProvider metadataProvider) {
        this.resourcePrefix = resourcePrefix;
        this.metadataProvider = metadataProvider;
    }
}
