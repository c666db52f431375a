package util

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.util.CheckedStateHolder
import app.util.addBannerAd
import app.util.fragmentListener
import app.util.setBackgroundTint
import app.util.setImageButtonTint
import app.util.setImageViewTint

// The player screen's names for the view helpers of app.util, called as plain functions.

fun addBannerAd(container: FrameLayout, adUnitId: String) = container.addBannerAd(adUnitId)

/**
 * colorResId is a resource id, not a color; ContextCompat resolves it on every API level.
 */
fun Context.getColorCompat(@ColorRes colorResId: Int): Int = ContextCompat.getColor(this, colorResId)

/**
 * colorPreference here and below is a color resource id, not an already resolved color value.
 */
fun setBackgroundTint(view: View, @ColorRes colorPreference: Int) = view.setBackgroundTint(colorPreference)

fun setImageButtonTint(button: ImageButton, @ColorRes colorPreference: Int) = button.setImageButtonTint(colorPreference)

fun setImageViewTint(imageView: ImageView, @ColorRes colorPreference: Int) = imageView.setImageViewTint(colorPreference)

/**
 * The block runs with CheckedStateHolder as its receiver, so its members are called without a
 * qualifier.
 */
fun Fragment.setFragmentListener(block: CheckedStateHolder.() -> Unit) = fragmentListener(block)
