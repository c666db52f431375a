package random

import platformrandom.AbstractPlatformRandom
import java.util.Random
import java.util.concurrent.ThreadLocalRandom

/** Используем ThreadLocalRandom.current(). НЕ для криптографических операций. */
class ThreadLocalRandomProvider : AbstractPlatformRandom() {
    /**
     * A getter, not a stored value: each read returns the calling thread's own instance.
     */
    override val impl: Random
        get() = ThreadLocalRandom.current()
}
