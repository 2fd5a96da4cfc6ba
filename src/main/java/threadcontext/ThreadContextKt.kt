/*
 * Applies a coroutine context's thread context elements to the current thread.
 * restoreThreadContext takes the state that updateThreadContext returned and undoes the elements
 * in reverse order.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ThreadContextElement

@JvmField
val NO_THREAD_ELEMENTS = Symbol("NO_THREAD_ELEMENTS")

@JvmField
val countElements = CountElements
@JvmField
val findFirstElement = FindFirstElement
@JvmField
val updateState = UpdateState

public fun updateThreadContext(context: CoroutineContext, oldState: Any?): Any? {
    // countElements folds to 0 with no elements, to the sole element when there is one, and
    // otherwise to a count such as 3.
    val state = oldState ?: context.fold(0, countElements)!!
    if (state == 0) return NO_THREAD_ELEMENTS
    if (state is Int) return context.fold(ThreadState(context, state), updateState)
    return (state as ThreadContextElement<Any?>).updateThreadContext(context)
}

public fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
    if (oldState === NO_THREAD_ELEMENTS) return
    if (oldState is ThreadState) {
        for (i in oldState.elements.indices.reversed()) {
            val element = oldState.elements[i]!!
            element.restoreThreadContext(context, oldState.values[i])
        }
    } else {
        @Suppress("UNCHECKED_CAST")
        val element = context.fold(null, findFirstElement) as ThreadContextElement<Any?>
        element.restoreThreadContext(context, oldState)
    }
}
