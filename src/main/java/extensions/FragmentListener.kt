package extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.util.CheckedStateHolder
import app.util.fragmentListener as listenForResults

/**
 * The spelling of app.util's fragment-result DSL that All files uses: subscribe listens on the
 * parent fragment manager, subscribeResult on the child one, handle sets the callback.
 */
class ResultSubscriptions(private val holder: CheckedStateHolder) {
    /**
     * This marks the key unchecked, which per the holder means the parent fragment manager.
     * subscribeResult marks it checked, meaning the child one.
     */
    fun subscribe(requestKey: String) = holder.markUnchecked(requestKey)

    fun subscribeResult(requestKey: String) = holder.markChecked(requestKey)

    fun handle(callback: (String, Bundle) -> Unit) = holder.setCallback(callback)
}

/**
 * Each time listenForResults runs its lambda, the block gets a new ResultSubscriptions around that
 * holder.
 */
fun fragmentListener(fragment: Fragment, block: ResultSubscriptions.() -> Unit) =
    fragment.listenForResults { ResultSubscriptions(this).block() }
