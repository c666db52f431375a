/*
 * Launches the given intent unchanged and wraps the returned code and data in an ActivityResult.
 */
package d

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResult

class d_2 : a_2<Intent, ActivityResult>() {

    override fun a(context: Context, input: Intent) = input

    override fun c(resultCode: Int, intent: Intent?) =
        ActivityResult(resultCode, intent)
}
