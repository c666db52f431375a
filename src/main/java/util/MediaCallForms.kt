package util

import android.content.Context
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment
import app.util.CheckedStateHolder
import app.util.getDrawableCompat as drawableCompat
import app.util.setBackgroundTint as backgroundTint
import app.util.setImageViewTint as imageViewTint
import app.util.toList
import app.util.fragmentListener as listenForResults

// The names the media tabs, the search and the PDF viewer import app.util's helpers by.

fun View.setBackgroundTint(@ColorRes colorPreference: Int) = backgroundTint(colorPreference)

/**
 * colorPreference is a color resource id, not a color value.
 */
fun ImageView.setImageViewTint(@ColorRes colorPreference: Int) = imageViewTint(colorPreference)

/**
 * May return null, as the nullable return type allows.
 */
fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? = drawableCompat(drawableResId)

fun String.isVideoOrImage(): Boolean = app.util.isVideoOrImage(this)

/**
 * The block runs with a CheckedStateHolder as its receiver.
 */
fun Fragment.fragmentListener(block: CheckedStateHolder.() -> Unit) = listenForResults(block)

/**
 * Maps every row of the cursor with rowMapper.
 */
fun <T> mapCursorRows(cursor: Cursor, rowMapper: (Cursor) -> T): List<T> = cursor.toList(rowMapper)
