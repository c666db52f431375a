/*
 * Declares q_2, a generic sealed base type with no members.
 */
package r0

sealed class q_2<T>
