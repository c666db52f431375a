/*
 * Displays a swipeable set of images, one ImageFragment per page. onCreate chooses the source
 * list: the stream of a send intent, the data of a view intent, or the EXTRA_IMAGES array, falling
 * back to the paths held in FilesListHolder when that array is missing or empty. updateUris turns
 * that list into uris and the starting page. The pager adapter reads uris for its page count, item
 * ids and fragment arguments, so uris must be set before the adapter is attached.
 */
package com.example.savefromNew.files.images.imageviewer

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.example.savefromNew.R
import app.files.FilesListHolder
import images.ImageFragment
import org.koin.android.ext.android.inject

class ImagesActivity : AppCompatActivity() {

    lateinit var viewPager: ViewPager2
    lateinit var pagerAdapter: ImagesPagerAdapter

    private val filesListHolder: FilesListHolder by inject()

    /**
     * Source list as received; kept so updateUris can map the requested position onto the filtered
     * uris.
     */
    private var images: List<String> = emptyList()
    @JvmField var uris: MutableList<String> = mutableListOf()
    private var startPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_images)

        val intent = intent
        if (intent != null) {

            if (Intent.ACTION_SEND == intent.action && intent.type != null
                ) {
                // A shared image arrives as a single stream extra, converted to its string form.
                images = listOf((intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM)).toString())
                updateUris()

            } else if (Intent.ACTION_VIEW == intent.action && intent.type != null
                && intent.data != null) {
                images = listOf((intent.data!!.toString()))
                updateUris()

            } else {

                images = intent.getStringArrayExtra(EXTRA_IMAGES)?.toList() ?: emptyList()

                if (images.isEmpty()){
                    images = filesListHolder.files.map { it.path }
                }

                updateUris()

            }

        }

        viewPager = ActivityCompat.requireViewById(this, R.id.view_pager_images)
        pagerAdapter =
            ImagesPagerAdapter(this, intent.getBooleanExtra(EXTRA_SHARING, false))

        viewPager.adapter = pagerAdapter
        // Jumps straight to the starting page without a scroll animation.
        viewPager.setCurrentItem(startPosition, false)

        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                MimeTypeMap.getFileExtensionFromUrl(uris[position])
            }
        })

    }

    inner class ImagesPagerAdapter(
        activity: FragmentActivity,
        private val sharingEnabled: Boolean
    ) : FragmentStateAdapter(activity.supportFragmentManager, activity.lifecycle) {
        override fun getItemCount(): Int = uris.size

        // Pages are keyed by their image, so after a delete the remaining pages are rebuilt for
        // the images now at their positions.
        override fun getItemId(position: Int): Long = uris[position].hashCode().toLong()

        /**
         * Must match getItemId's hashing so the adapter keeps fragments whose image is still in
         * uris and discards the rest.
         */
        override fun containsItem(itemId: Long): Boolean = uris.any { it.hashCode().toLong() == itemId }

        override fun createFragment(position: Int): Fragment =

            ImageFragment().apply {
                // Every page gets the same sharing flag; only the URI string differs per position.
                arguments = bundleOf(
                    "argument_uri" to Uri.parse(uris[position]).toString(),
                    "argument_sharing" to sharingEnabled
                )

            }

    }

    private fun updateUris() {

        // Drops null and empty entries, so an index in uris can be smaller than the same image's
        // index in images.
        uris = images.filterNotNull().filter { it.isNotEmpty() }.toMutableList()

        val startPosition = intent.getIntExtra(EXTRA_POSITION, 0)
        // Shift the requested position by the null entries that precede it
        var invalidUrisBefore = 0
        // Example: images [a, null, b] with position 2 finds one null before it, giving start 1,
        // which is b in uris [a, b].
        for (i in 0 until startPosition) {
            if (images[i] == null) {
                invalidUrisBefore++
            }
        }

        this.startPosition = startPosition - invalidUrisBefore
        // With no image left there is nothing to show, so the viewer closes.
        if (uris.isEmpty()) {
            finish()
            return
        }
        MimeTypeMap.getFileExtensionFromUrl(uris[this.startPosition])

    }

    companion object {

        private const val EXTRA_IMAGES = "argument_images"
        private const val EXTRA_POSITION = "argument_position"
        private const val EXTRA_SHARING = "argument_sharing"

        /**
         * Builds the launch intent for a list of image paths or URIs, the page to open first and
         * whether pages offer sharing.
         */
        fun createIntent(
            context: Context,
            images: List<String>,
            position: Int = 0,
            sharing: Boolean = false
        ): Intent = Intent(context, ImagesActivity::class.java)
            .putExtra(EXTRA_IMAGES, images.toTypedArray())
            .putExtra(EXTRA_POSITION, position)
            .putExtra(EXTRA_SHARING, sharing)

        /**
         * The Images tab's form of createIntent; an empty list opens the images the tab stored
         * in FilesListHolder.
         */
        fun newIntent(context: Context, images: List<String>, position: Int = 0): Intent =
            createIntent(context, images, position)

    }
}
