/*
 * A NodeKey backed by a string; as a data class it compares by value, and toString returns the raw
 * string.
 */
package value

data class NodeName(override val value: String) : NodeKey {
    override fun toString(): String = value
}
