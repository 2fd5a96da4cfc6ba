// Stand-in for a library message handed to a dispatcher's handler.
package core;

public final class Message {
}
