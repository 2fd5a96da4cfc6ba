// Stand-in for Google DataTransport's SynchronizationGuard: the work it runs while holding its lock.
package guard;

public final class LockGuard {
    public interface CriticalTask {
        Object computeResult();
    }
}
