/*
 * Binds an AudioItem to a linear file-list row: title, minutes:seconds duration, album art and
 * selection styling. Each bind looks up the album id of the music row whose stored path matches
 * the item's, builds an album-art content URI from it and hands it to Glide with crop-and-round
 * transforms and an audio-icon placeholder. Click and long-click listeners are reset on every
 * bind, so a recycled row acts on its current item.
 */
package app.files.audio

import android.content.ContentUris
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding
import app.filelist.ItemLongClickListener
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.request.RequestOptions
import app.base.ItemClickListener
import app.recycler.BaseViewHolder
import app.util.setBackgroundTint
import com.bumptech.glide.Glide
import com.example.savefromNew.R
import java.io.File
import java.util.concurrent.TimeUnit
import util.setBackgroundTint

class AudioViewHolder(group: ViewGroup) : BaseViewHolder(group) {
    val binding: ItemLinearLayoutFilesBinding by viewBinding(AudioItemInflater)

    override fun bind(item: Any) {
        item as AudioItem
        binding.title.text = item.name
        // Minutes are not capped at 60, and seconds are the remainder padded to two digits; for
        // 125000 ms, toMinutes gives 2 and 125 minus 120 gives 5, shown as 2:05.
        binding.description.text = String.format("%d:%02d",
            TimeUnit.MILLISECONDS.toMinutes(item.duration),
            TimeUnit.MILLISECONDS.toSeconds(item.duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.MILLISECONDS.toMinutes(item.duration)
            )
        )

        // The dimension is rounded to whole pixels and used as the corner size with zero margin;
        // the thumbnail is center-cropped first, then rounded.
        val cornerDiameter = context.getResources().getDimensionPixelOffset(R.dimen.app_corner_radius)
        val cornerTreatment = RoundedCornersTransformation(cornerDiameter, 0)
        val options = MultiTransformation<Bitmap>(CenterCrop(), cornerTreatment)

        val musicFile = File(item.path)
        val cursor: Cursor?
        var artUri = Uri.EMPTY
        val album_art_uri = "content://media/external/audio/albumart"
        try {
            val uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
            val projection = arrayOf(MediaStore.Audio.Media.ALBUM_ID)
            // the path is passed as an argument so quotes in file names don't break the query
            val selection = MediaStore.Audio.Media.IS_MUSIC + "=1 AND " + MediaStore.MediaColumns.DATA + " = ?"
            val artUriBase = Uri.parse(album_art_uri)
            // Matches only rows flagged as music whose stored path equals the file's absolute
            // path, and fetches only the album id column.
            cursor = context.getContentResolver().query(uri, projection, selection, arrayOf(musicFile.absolutePath), null)
            // With a null cursor or no match the URI stays empty; with several matches only the
            // first row's album is used.
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                val albumId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                artUri = ContentUris.withAppendedId(artUriBase, albumId)
            }
            cursor?.close()
        } catch (e: Exception) {
            artUri = Uri.EMPTY
        }
        Glide.with(binding.typeImage.context)
            .asBitmap()
            .load(artUri)
            .placeholder(R.drawable.ic_files_type_audio)
            .apply(RequestOptions.bitmapTransform(options))
            .into(binding.typeImage)

        binding.ivMenu.setOnClickListener { v: View? ->
            onLinearTypesMenuIconClick(
                this@AudioViewHolder,
                binding.root,
                item
            )
        }
        holder.itemView.setOnClickListener { v: View? -> onLinearTypesItemClick(item) }
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, item))
        // Select mode swaps the menu icon for a check icon, filled with a green tint when checked
        // and empty with grey when not; outside select mode the menu icon returns and the item's
        // own tint is applied.
        if (item.isChecked && item.isSelectMode) {
            binding.ivMenu.visibility = View.GONE
            binding.ivMenuChecked.visibility = View.VISIBLE
            binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item)
            setBackgroundTint(holder.itemView, R.color.downloads_item_green)
        } else if (!item.isChecked && item.isSelectMode) {
            binding.ivMenu.visibility = View.GONE
            binding.ivMenuChecked.visibility = View.VISIBLE
            binding.ivMenuChecked.setImageResource(R.drawable.ic_files_select_item_empty)
            setBackgroundTint(holder.itemView, R.color.downloads_item_grey)
        } else if (!item.isSelectMode) {
            binding.ivMenu.visibility = View.VISIBLE
            binding.ivMenuChecked.visibility = View.GONE
            setBackgroundTint(holder.itemView, item.backgroundTintColor)
        }
    }

    // The row's menu icon (kind 0) and the row itself (kind 1) click like every other list cell.
    private fun onLinearTypesMenuIconClick(holder: AudioViewHolder, root: View, item: AudioItem) =
        ItemClickListener(holder, item, 0).onClick(root)

    private fun onLinearTypesItemClick(item: AudioItem) = ItemClickListener(this, item, 1).onClick(itemView)

    /**
     * Adapts the generated binding's inflate call to the three-argument function that the
     * viewBinding delegate on binding takes.
     */
    object AudioItemInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemLinearLayoutFilesBinding> {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ItemLinearLayoutFilesBinding {
            return ItemLinearLayoutFilesBinding.inflate(p1, p2, p3)
        }
    }
}
