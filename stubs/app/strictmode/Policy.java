// Stand-in for androidx.fragment's FragmentStrictMode.Policy; only the rule type and the default rule.
package app.strictmode;

public final class Policy {
    public static final Rule DEFAULT = new Rule();

    public static final class Rule {
    }
}
