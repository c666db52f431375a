package jg

import di.b_2
import di.c_2

/**
 * A registry that is used to retain all registered factories
 */
class a_2(

    val a: Boolean = false

) {

    /**
     * Registered factories, keyed by their mapping
     */
    internal val c = HashMap<String, b_2<*>>()

    internal var b = HashSet<c_2<*>>()

    internal val d = HashSet<lg.a_2>()

    /**
     * Stores [factory] under [mapping]; an already taken mapping fails unless [replace] is set
     */
    fun a(mapping: String, factory: b_2<*>, replace: Boolean = false) {
        // A taken mapping is passed to he.f_2.i before being overwritten, unless replacing is
        // allowed.
        if (!replace && c.containsKey(mapping)) {
            he.f_2.i(factory, mapping)
        }
        // Runs whenever the check above does not stop execution, so the newest factory wins the
        // mapping.
        c[mapping] = factory
    }

}
