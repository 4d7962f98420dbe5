package app.util3

import k5.b_2

/**
 * Function that ignores its argument.
 */
object ResultIgnoringLambda : (b_2) -> Unit {
    /**
     * Accepts any value and does nothing. As an object, every use shares one instance.
     */
    override fun invoke(p1: b_2) {}
}
