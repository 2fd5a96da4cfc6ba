package threadcontext

/** A named marker value (kotlinx.coroutines' Symbol is internal). */
class Symbol(val symbol: String) {
    override fun toString(): String = "<$symbol>"
}
