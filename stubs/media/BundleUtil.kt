/*
 * Stand-in for ExoPlayer's BundleableUtil, under the name that the app's copy of that library's
 * code in app/db/CursorMapper.java uses. Own code with only the members that copy uses; the app
 * never reaches it.
 */
package media

import android.os.Bundle
import com.google.android.exoplayer2.g_2

object BundleUtil {
    @JvmStatic
    fun <T> fromNullableBundle(creator: g_2.a_2<T>, bundle: Bundle?): T? = bundle?.let(creator::f)

    @JvmStatic
    fun <T> fromBundleList(creator: g_2.a_2<T>, bundles: List<Bundle>?, defaultValue: List<T>): List<T> =
        bundles?.map(creator::f) ?: defaultValue
}
