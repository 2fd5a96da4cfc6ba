// Stand-in for Firestore's FirebaseClientGrpcMetadataProvider (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package remote;

import config.AppOptions;

import rpc.CallHeaders;

import java.util.function.Supplier;

/**
 * Only keeps the two suppliers and the options: unlike Firestore's provider, it writes no
 * heartbeat, user-agent or app-id header onto a call.
 */
public final class ClientMetadataProvider implements MetadataProvider {
    public static final CallHeaders.HeaderKey heartBeatHeader = new CallHeaders.HeaderKey("x-firebase-client-log-type");
    public static final CallHeaders.HeaderKey userAgentHeader = new CallHeaders.HeaderKey("x-firebase-client");
    public static final CallHeaders.HeaderKey appIdHeader = new CallHeaders.HeaderKey("x-firebase-gmpid");

    public final Supplier<HeartBeatSource> heartBeatProvider;
    public final Supplier<UserAgentSource> userAgentProvider;
    public final AppOptions options;

    public ClientMetadataProvider(Supplier<HeartBeatSource> heartBeatProvider, Supplier<UserAgentSource> userAgentProvider, AppOptions options) {
        this.heartBeatProvider = heartBeatProvider;
        this.userAgentProvider = userAgentProvider;
        this.options = options;
    }

    public interface HeartBeatSource {
        heartbeat.HeartBeatCodes.HeartBeat getHeartBeat();
    }

    public interface UserAgentSource {
        String getUserAgent();
    }
}
