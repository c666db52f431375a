package app.util

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes

// The plain-call form of getDrawableCompat in CommonExtensionsKt.kt.

fun getDrawableCompat(context: Context, @DrawableRes drawableResId: Int): Drawable? =
    context.getDrawableCompat(drawableResId)
