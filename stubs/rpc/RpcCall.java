// Stand-in for gRPC's ClientCall, as app.billing.TaskCallback uses it; only the members it uses.
package rpc;

public interface RpcCall {
    void start(Object listener, CallHeaders headers);

    void request(int count);
}
