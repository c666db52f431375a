/*
 * Stand-in for Remote Config's exception type (firebase-config is not served); see
 * FirebaseRemoteConfig.kt.
 */
package com.google.firebase.remoteconfig

open class FirebaseRemoteConfigException(message: String, cause: Throwable? = null) :
    Exception(message, cause)
