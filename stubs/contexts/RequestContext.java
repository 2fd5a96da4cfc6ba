// Stand-in for Google DataTransport's TransportContext: what an upload is for.
package contexts;

public final class RequestContext {
}
