/*
 * Adapts a single permission to the a_2 contract. If the permission is already held, b answers
 * true without launching anything. Otherwise a wraps the permission in a one-element array for the
 * system request. Then c reads the returned grant results.
 */
package d

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

class c_2 : a_2<String, Boolean>() {

    override fun a(context: Context, input: String): Intent {
        return ActivityResultContracts.RequestMultiplePermissions().createIntent(context, arrayOf(input))
    }

    override fun b(context: Context, input: String): a_2.a_3<Boolean>? {
        val isGrantedPermission = ContextCompat.checkSelfPermission(context, input) == PackageManager.PERMISSION_GRANTED

        if (isGrantedPermission) return a_2.a_3(true)
        return null
    }

    override fun c(resultCode: Int, intent: Intent?): Boolean {
        // A cancelled request or missing data counts as not granted.
        if (intent == null || resultCode != Activity.RESULT_OK) return false
        val grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS")
        // Because only one permission is requested, any granted entry means that permission was
        // granted.
        return grantResults?.any { it == PackageManager.PERMISSION_GRANTED } ?: false
    }
}
