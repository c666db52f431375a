/*
 * Stand-in for Guava's MoreObjects.firstNonNull as that copy names it, a library internal with no public counterpart that the first commit's copy of that
 * library's code in app/db/CursorMapper.java names. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package com.google.common.base

object d_2 {
    @JvmStatic
    fun <T : Any> a(first: T?, second: T): T = MoreObjects.firstNonNull(first, second)
}
