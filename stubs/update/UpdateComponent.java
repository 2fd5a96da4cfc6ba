// Stand-in for Play Core's in-app update component: provides the one update manager.
package update;

public final class UpdateComponent {
    public final Provider managerProvider;

    public UpdateComponent(UpdateModule module) {
        this.managerProvider = new Provider() {
            private UpdateManager manager;

            @Override
            public synchronized Object get() {
                if (manager == null) {
                    manager = new UpdateManager();
                }
                return manager;
            }
        };
    }

    public interface Provider {
        Object get();
    }
}
