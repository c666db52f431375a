/*
 * Stand-in for IronSource's banner size (com.ironsource.sdk:mediationsdk is not served); see
 * IronSource.kt.
 */
package com.ironsource.mediationsdk

class ISBannerSize(val description: String, val width: Int, val height: Int) {
    companion object {
        @JvmField
        val BANNER = ISBannerSize("BANNER", 320, 50)
    }
}
