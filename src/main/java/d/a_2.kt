package d

import android.content.Context
import android.content.Intent

// Builds the launch intent for an input and turns the returned intent into a result
abstract class a_2<I, O> {

    abstract fun a(context: Context, input: I): Intent

    abstract fun c(resultCode: Int, intent: Intent?): O

    // A result available without launching anything, or null to launch
    open fun b(context: Context, input: I): a_3<O>? {
        return null
    }

    /**
     * The wrapper lets an early result hold any value, including null, while a null from b still
     * means launch.
     */
    class a_3<T>(val a: T)
}
