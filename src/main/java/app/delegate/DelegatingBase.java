/*
 * Base for fluent types whose string form and value come from a delegate, which the concrete
 * subclass supplies by also being a DelegateHolder.
 */
package app.delegate;

import core.FluentBase;
import core.Value;
import forwarding.DelegateHolder;
import util.ToStrings;

public abstract class DelegatingBase<T extends FluentBase<T>> extends FluentBase<T>
{
    public int bufferSize = 4 * 1024 * 1024;

    @Override
    public final String toString()
    {
        // the delegate is held by the concrete subclass
        ToStrings.Helper s = ToStrings.helper(this);
        s.add(((DelegateHolder) this).delegate, "delegate");
        return s.toString();
    }

    @Override
    public final Value getDelegateValue()
    {
        // Forwards to the delegate's own value; the cast throws ClassCastException if the subclass
        // is not a DelegateHolder.
        return ((DelegateHolder) this).delegate.getDelegateValue();
    }
}
