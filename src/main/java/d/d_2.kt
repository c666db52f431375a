package d

import android.content.Context
import android.content.Intent

class d_2 : a_2<Intent, androidx.activity.result.a_2>() {

    override fun a(context: Context, input: Intent) = input

    override fun c(resultCode: Int, intent: Intent?) =
        androidx.activity.result.a_2(resultCode, intent)
}
