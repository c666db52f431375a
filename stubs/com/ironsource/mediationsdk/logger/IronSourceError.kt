/*
 * Stand-in for IronSource's error type (com.ironsource.sdk:mediationsdk is not served); see
 * IronSource.kt.
 */
package com.ironsource.mediationsdk.logger

class IronSourceError(val errorCode: Int, val errorMessage: String?) {
    override fun toString(): String = "errorCode:$errorCode, errorMessage:$errorMessage"
}
