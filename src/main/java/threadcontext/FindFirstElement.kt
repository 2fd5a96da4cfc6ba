/*
 * Fold step that keeps the first ThreadContextElement met in a context and ignores every later
 * one.
 */
package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

object FindFirstElement : Function2<ThreadContextElement<*>?, Element, ThreadContextElement<*>?> {
    override fun invoke(found: ThreadContextElement<*>?, element: Element): ThreadContextElement<*>? =
        found ?: (element as? ThreadContextElement<*>)
}
