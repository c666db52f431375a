package je

import kotlin.reflect.KProperty

/**
 * Functional interface for resolving a value of type [V], given a thisRef of type [T]
 */
fun interface a_2<in T : Any, V> {

    /**
     * Resolves the value for [property] on [thisRef], matching a property delegate's getter shape.
     */
    fun a(thisRef: T, property: KProperty<*>): V

}
