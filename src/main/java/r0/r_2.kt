/*
 * Defines r_2, a single object that extends q_2 with type Any.
 */
package r0

public object r_2 : q_2<Any>()
