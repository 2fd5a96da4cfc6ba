// Stand-in for a library callback handed to a dispatcher's handler with its message.
package core;

public interface Callback {
}
