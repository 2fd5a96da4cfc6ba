// Stand-in for a library queue handed between worker and owner; callers use only its monitor and identity.
package app.queue;

public final class Queue {
}
