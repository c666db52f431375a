/*
 * Zero-argument function that calls wrapArguments on the given PlayerMenuFragment afresh on every
 * invoke.
 */
package app.playermenu

import app.util.wrapArguments
import kotlin.jvm.internal.Lambda
import playermenu.PlayerMenuFragment

class ValueSupplier(val source: PlayerMenuFragment) : Lambda<Any?>(0), Function0<Any?> {
    override fun invoke(): Any? {
        return wrapArguments(source)
    }
}
