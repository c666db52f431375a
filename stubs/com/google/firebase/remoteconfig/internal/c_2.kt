/*
 * Stand-in for Remote Config's fetch response (remote config has its stand-in beside it), under the
 * name that the app's copy of that library's code in app/db/CursorMapper.java uses. Own code with
 * only the members that copy uses; the app never reaches it.
 */
package com.google.firebase.remoteconfig.internal

class c_2 {
    class a_2
}
