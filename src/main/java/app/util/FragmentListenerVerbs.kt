package app.util

import android.os.Bundle

// The other spellings of the fragmentListener verbs some screens use: the parent-manager keys
// (markUnchecked), the child-manager keys (markChecked) and the callback (setCallback).

fun CheckedStateHolder.doOnDestroy(requestKey: String) = markUnchecked(requestKey)

/**
 * doOnCreateView and childRequestKey mark child-manager keys, and doOnDestroy and parentRequestKey
 * mark parent-manager keys, whatever the lifecycle names suggest.
 */
fun CheckedStateHolder.doOnCreateView(requestKey: String) = markChecked(requestKey)

fun CheckedStateHolder.doOnResume(callback: (String, Bundle) -> Unit) = setCallback(callback)

fun CheckedStateHolder.parentRequestKey(requestKey: String) = markUnchecked(requestKey)

fun CheckedStateHolder.childRequestKey(requestKey: String) = markChecked(requestKey)

fun CheckedStateHolder.onResult(callback: (String, Bundle) -> Unit) = setCallback(callback)

/**
 * The presenter parameters built from the fragment's arguments.
 */
fun androidx.fragment.app.Fragment.fragmentParameters() = wrapArguments()
