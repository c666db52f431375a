package app.extensions

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import app.util.getColorCompat as colorOf
import app.util.setBackgroundTint as tintBackground
import app.util.setImageViewTint as tintImage

// The names the file cells import app.util's colour helpers by.

fun Context.getColorCompat(@ColorRes colorResId: Int): Int = colorOf(colorResId)

/**
 * Colour arguments are resource ids; app.util's helpers resolve them to colours.
 */
fun View.setBackgroundTint(@ColorRes colorPreference: Int) = tintBackground(colorPreference)

fun ImageView.setImageViewTint(@ColorRes colorPreference: Int) = tintImage(colorPreference)
