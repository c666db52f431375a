package jg

import org.koin.core.instance.InstanceFactory as b_2
import org.koin.core.instance.SingleInstanceFactory as c_2
import org.koin.core.error.DefinitionOverrideException
import org.koin.core.qualifier.Qualifier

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

    internal val d = HashSet<Qualifier>()

    /**
     * Stores [factory] under [mapping]; an already taken mapping fails unless [replace] is set
     */
    fun a(mapping: String, factory: b_2<*>, replace: Boolean = false) {
        // A taken mapping fails with DefinitionOverrideException before being overwritten, unless replacing is
        // allowed.
        if (!replace && c.containsKey(mapping)) {
            throw DefinitionOverrideException("Already existing definition for ${factory.beanDefinition} at $mapping")
        }
        // Runs whenever the check above does not stop execution, so the newest factory wins the
        // mapping.
        c[mapping] = factory
    }

}
