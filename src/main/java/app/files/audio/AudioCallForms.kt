package app.files.audio

import android.view.View
import app.util.setBackgroundTint

// The names the audio cells call the shared click listener and the tint helper by.

typealias AudioItemClickListener = app.base.ItemClickListener

internal fun setBackgroundTint(view: View, colorPreference: Int) = view.setBackgroundTint(colorPreference)
