/*
 * Stand-in for Remote Config's fetch response (remote config has its stand-in beside it), a library internal with no public counterpart that the first commit's copy of that
 * library's code in app/db/CursorMapper.java names. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package com.google.firebase.remoteconfig.internal

class c_2 {
    class a_2
}
