// Stand-in for a library component with a three-step lifecycle (library internals), as app.billing.TaskCallback uses it; only the members it uses.
package component;

public interface Component {
    void prepare();

    void apply();

    void complete();
}
