/*
 * Serves RandomProvider's random from a RandomHolder, fetched anew on each access.
 */
package app.random

import java.util.Random

class ThreadLocalRandomSource : RandomProvider() {

    private val randomHolder = RandomHolder()

    override val random: Random get() = randomHolder.get()
}
