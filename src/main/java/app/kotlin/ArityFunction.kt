/*
 * A Kotlin function type that also exposes its number of parameters.
 */
package app.kotlin

interface ArityFunction<R> : Function<R> {
    val arity: Int
}
