// Stand-in for a library operation's input value, handed to a TaskRunner.
package operation;

public final class OperationInput {
}
