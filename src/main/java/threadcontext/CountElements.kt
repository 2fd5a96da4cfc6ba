package threadcontext

import kotlin.coroutines.CoroutineContext.Element
import kotlinx.coroutines.ThreadContextElement

object CountElements : Function2<Any?, Element, Any?> {
    override fun invoke(result: Any?, element: Element): Any? {
        if (element !is ThreadContextElement<*>) return result
        val count = result as? Int ?: 1 // Init to one if this is a first thread element
        // Yields 0 for none, the element itself for one, then 2, 3, and so on.
        return if (count == 0) element else count + 1
    }
}
