// Stand-in for gRPC's ManagedChannelBuilder shape: a self-typed builder that yields a value.
package core;

public abstract class FluentBase<T extends FluentBase<T>> {
    public abstract Value getDelegateValue();
}
