// Stand-in for Firestore's gRPC call listener (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package remote;

import rpc.RpcCall;

public final class StreamCallListener {
    public final ChannelClient channel;
    public final StreamObserver observer;
    public final RpcCall[] calls;

    public StreamCallListener(ChannelClient channel, StreamObserver observer, RpcCall[] calls) {
        this.channel = channel;
        this.observer = observer;
        this.calls = calls;
    }
}
