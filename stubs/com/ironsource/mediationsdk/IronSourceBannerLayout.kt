/*
 * Stand-in for IronSource's banner view (com.ironsource.sdk:mediationsdk is not served); see
 * IronSource.kt. It is an empty layout: no ad is ever placed in it.
 */
package com.ironsource.mediationsdk

import android.app.Activity
import android.widget.FrameLayout

class IronSourceBannerLayout(activity: Activity, val size: ISBannerSize) : FrameLayout(activity)
