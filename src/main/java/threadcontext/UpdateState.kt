/*
 * Fold step that calls updateThreadContext on each thread context element. It stores the element
 * and the old value it returns at the ThreadState's next index.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

object UpdateState : Function2<ThreadState, Element, ThreadState> {
    override fun invoke(state: ThreadState, element: Element): ThreadState {
        if (element is ThreadContextElement<*>) {
            @Suppress("UNCHECKED_CAST")
            val e = element as ThreadContextElement<Any?>
            val oldValue = e.updateThreadContext(state.context)
            state.values[state.index] = oldValue
            state.elements[state.index++] = e
        }
        return state
    }
}
