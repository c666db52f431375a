package app.definition

import kotlin.reflect.KClass

class DefinitionParameters @JvmOverloads constructor(
    val values: List<Any> = ArrayList()
) {
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> find(clazz: KClass<*>): T? {
        var result: Any? = null
        for (value in values) {
            if (clazz.isInstance(value)) {
                result = value
            }
            if (result != null) break
        }
        return result as T?
    }

    override fun toString(): String {
        return "DefinitionParameters${values.toList()}"
    }
}
