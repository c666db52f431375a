/*
 * Stand-in for ExoPlayer's Assertions, under the name that the app's copy of that library's code in
 * app/db/CursorMapper.java uses. Own code with only the members that copy uses; the app never
 * reaches it.
 */
package com.google.android.exoplayer2.util

object a_2 {
    @JvmStatic
    fun b(expression: Boolean) = Assertions.checkArgument(expression)
}
