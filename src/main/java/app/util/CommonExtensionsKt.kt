@file:JvmName("CommonExtensionsKt")

package app.util

import android.content.ContentResolver
import android.content.Context
import android.content.res.ColorStateList
import android.database.Cursor
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.MimeTypeMap
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.textfield.TextInputLayout

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

import java.io.IOException
import java.net.MalformedURLException
import java.net.URL
import java.util.Locale

/**
 * Adds a banner ad to the given FrameLayout ad container
 */
fun FrameLayout.addBannerAd(adUnitId: String) {
    // The ad view is inserted at index 0, so it sits beneath any children drawn later in the
    // container.
    context?.let { context ->

        val adContainer = this
        val adSize = AdSize.BANNER

        // Create a new AdView
        val adView = AdView(context)

        // Set adSize banner ad size
        adView.setAdSize(adSize)

        // Assign adUnitId for the AdView
        adView.setAdUnitId(adUnitId)

        // Create an ad request to load the banner ad
        val adRequest = AdRequest.Builder().build()

        // Load the ad
        adView.loadAd(adRequest)

        // Add the AdView to the container FrameLayout at index 0
        adContainer.addView(adView, 0, FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ))

    }
}

fun Fragment.wrapArguments(): ParametersHolder {
    // A fragment without arguments gets Bundle.EMPTY, so the injected parameter is never null.
    return parametersOf(arguments ?: Bundle.EMPTY)
}

/**
 * Extension function to get the color value from the resource ID.
 */
fun Context.getColorCompat(@ColorRes colorResId: Int): Int {
    return ContextCompat.getColor(this, colorResId)
}

/**
 * Extension function to get the drawable value from resource ID.
 */
fun Context.getDrawableCompat(@DrawableRes drawableResId: Int): Drawable? {
    return AppCompatResources.getDrawable(this, drawableResId)
}

/**
 * Extracts and returns the first segment of a filename.
 */
fun getFirstSegment(fileName: String): String {
    // Splits on every dot and keeps the first piece, so "a.b.c" gives "a" and a name starting with
    // a dot gives "".
    return fileName.split(".").firstOrNull() ?: ""
}

/**
 * Extracts and returns the filename without extension from a URL.
 */
fun getFileNameWithoutExtension(url: String): String {
    // Takes the text after the last slash, then drops from the last dot on; "x/y/clip.tar.gz"
    // gives "clip.tar", and a name with no dot is returned whole.
    return url.substringAfterLast("/").substringBeforeLast(".")
}

/**
 * Extracts the host name from a given URL string.
 */
fun extractHost(url: String): String {
    try {
        // URL parsing needs a scheme; input such as "example.com/page" throws and the whole input
        // string is returned unchanged as the "host".
        return URL(url).host
    } catch (e: MalformedURLException) {
        e.printStackTrace()
        return url
    }
}

/**
 * Gets the MIME type of a given URI.
 */
fun getMimeType(uri: Uri, context: Context): String? {
    // Content URIs are resolved by the provider; any other scheme falls back to guessing from the
    // URL's extension, which yields null when there is none.
    return if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
        context.contentResolver.getType(uri)
    } else {
        val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
        // Lowercased with the root locale so that extensions such as "JPG" match and case mapping
        // does not change with the device language.
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase(Locale.ROOT))
    }
}

/**
 * Retrieves the text content of a `TextInputLayout`.
 */
fun TextInputLayout.getTextOrEmpty(): String {
    return this.editText?.text?.toString() ?: ""
}

/**
 * Extracts and returns the source name from a given URL.
 */
fun getSourceName(url: String): String {
    // Matching is by substring on the host, and the first matching branch wins, so "google." and
    // "yandex." hosts are grouped as "search" before any later check runs.
    val host = extractHost(url)
    return when {
        host.contains("google.") || host.contains("yandex.") -> "search"
        host.contains("youtube") -> "youtube"
        host.contains("facebook") -> "facebook"
        host.contains("instagram") -> "instagram"
        host.contains("vimeo") -> "vimeo"
        host.contains("vk.com") -> "vk"
        host.contains("soundcloud") -> "soundcloud"
        host.contains("dailymotion") -> "dailymotion"
        host.contains("tiktok.com") -> "tiktok"
        host.contains("twitter") -> "twitter"
        else -> host
    }
}

/**
 * Hides the soft keyboard from the window in which the given view is currently located.
 */
fun View.hideKeyboard() {
    val imm = this.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Flags 0 hides the keyboard whether it was shown explicitly or implicitly; a detached view
    // has a null window token.
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}


/**
 * Checks if the given file extension is an audio file extension.
 */
fun isAudioFile(fileExtension: String): Boolean {
    val audioExtensions = listOf("mp3", "wav", "flac", "amr", "mid", "ogg")
    return fileExtension.lowercase(Locale.ROOT) in audioExtensions
}

/**
 * Checks if the given type represents a folder.
 */
fun isFolder(mimeType: String): Boolean {
    return mimeType.lowercase(Locale.ROOT) == "folder"
}

/**
 * Checks if the given file extension is an image file extension.
 */
fun isImageFile(fileExtension: String): Boolean {
    val imageExtensions = listOf("jpg", "jpeg", "png", "gif")
    return fileExtension.lowercase(Locale.ROOT) in imageExtensions
}

/**
 * Checks if the given file extension is a media file extension.
 */
fun isMediaFile(fileExtension: String): Boolean {
    return isAudioFile(fileExtension) || isVideoFile(fileExtension) || isImageFile(fileExtension)
}

/**
 * Checks if the given file extension is a video file extension.
 */
fun isVideoFile(fileExtension: String): Boolean {
    val videoExtensions = listOf("mp4", "3gp", "webm", "mkv")
    return fileExtension.lowercase(Locale.ROOT) in videoExtensions
}

/**
 * Checks if the given file extension is a video or image file extension.
 */
fun isVideoOrImage(fileExtension: String): Boolean {
    return isVideoFile(fileExtension) || isImageFile(fileExtension)
}

/**
 * Converts IOExceptions into an empty Preferences instance instead of rethrowing.
 */
fun Flow<Preferences>.orEmpty(): Flow<Preferences> = catch { throwable ->
    if (throwable is IOException) {
        // Only I/O failures while reading become empty preferences; every other error, including
        // cancellation, is rethrown to the collector.
        emit(emptyPreferences())
    } else {
        throw throwable
    }
}

/**
 * Sets the background tint color of the View using the provided color preference.
 */
fun View.setBackgroundTint(@ColorRes colorPreference: Int) {
    ViewCompat.setBackgroundTintList(
        this,
        ColorStateList.valueOf(context.getColorCompat(colorPreference)),
    )
}

/**
 * Sets the image tint color for the ImageButton using the provided color preference.
 */
fun ImageButton.setImageButtonTint(@ColorRes colorPreference: Int) {
    imageTintList = ColorStateList.valueOf(context.getColorCompat(colorPreference))
}

/**
 * Sets the image tint color for the ImageView using the provided color preference.
 */
fun ImageView.setImageViewTint(@ColorRes colorPreference: Int) {
    (this as AppCompatImageView).apply {
        // The cast throws ClassCastException for an ImageView that is not an AppCompatImageView.
        setSupportImageTintList(ColorStateList.valueOf(context.getColorCompat(colorPreference)))
    }
}

/**
 * Maps each row in the given Cursor to an instance of type T using the provided rowMapper function.
 */
fun <T> Cursor.toList(rowMapper: (Cursor) -> T): List<T> {
    val list = mutableListOf<T>()
    // An empty cursor makes moveToFirst return false, so no row is mapped and an empty list is
    // returned; the cursor is left positioned after the last row.
    if (moveToFirst()) {
        do {
            list.add(rowMapper(this))
        } while (moveToNext())
    }
    return list
}
