// Stand-in for gRPC's ManagedChannel: the value a builder yields.
package core;

public class Value {
}
