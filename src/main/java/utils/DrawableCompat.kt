package utils

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.util.getDrawableCompat as drawableOf

/**
 * The drawable for drawableResId; the id must name a drawable of the app.
 */
fun getDrawableCompat(context: Context, @DrawableRes drawableResId: Int): Drawable =
    context.drawableOf(drawableResId)!!
