/*
 * A key type that exposes its identity as a single string value.
 */
package value

interface NodeKey { val value: String }
