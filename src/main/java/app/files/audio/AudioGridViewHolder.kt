/*
 * Binds one audio entry in the files grid. It shows the entry's name and a minutes:seconds
 * duration, and looks up album art for the file's path through MediaStore, which Glide then loads.
 * It also sets the click handlers and the selection tinting. bind gets an AudioGridViewObject and
 * takes every visible value from it, so the holder keeps no per-item state between binds apart
 * from the view binding.
 */
package app.files.audio

import android.content.ContentUris
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import android.view.ViewGroup
import app.adapter.ViewBindingHolder
import app.filelist.ItemLongClickListener
import app.util.setBackgroundTint
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import com.bumptech.glide.request.RequestOptions
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding
import java.io.File
import java.util.concurrent.TimeUnit

class AudioGridViewHolder(
    parent: ViewGroup
): ViewBindingHolder(parent) {
    private val binding by viewBinding(ItemGridLayoutFilesBinding::inflate)

    override fun bind(data: Any) {
        data as AudioGridViewObject

        binding.title.text = data.name
        val duration = data.duration
        // Minutes are whole minutes and seconds are the remainder, so 125000 ms gives 2 and 5,
        // shown as "2:05". Minutes are not capped at an hour, so 3725000 ms shows "62:05".
        val minutes = TimeUnit.MILLISECONDS.toMinutes(duration);
        val seconds = TimeUnit.MILLISECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(minutes)
        binding.description.text = String.format("%d:%02d", minutes, seconds)

        // Crops the bitmap to fill the image view, then rounds its corners by the app corner
        // radius with no margin.
        val cornersTransformation = MultiTransformation(
            CenterCrop(),
            RoundedCornersTransformation(
                context
                    .resources
                    .getDimensionPixelOffset(R.dimen.app_corner_radius),
                0
            )
        )
        val source = File(data.path)
        val image: Uri = try {
            val audioColumnUri =
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI

            val selection = arrayOf(
                MediaStore.Audio.Media.ALBUM_ID
            )

            var selectionParams = MediaStore.Audio.AudioColumns.IS_MUSIC + "=1"
            var preSelection = MediaStore.Audio.Media.DATA + " = ?"
            selectionParams = "$selectionParams AND $preSelection"

            val cursor: Cursor? = context
                .contentResolver.query(
                    audioColumnUri,
                    selection,
                    selectionParams,
                    arrayOf(source.absolutePath),
                    null
                )
            if (cursor != null && cursor.count > 0) {
                cursor.moveToFirst()
                val id = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID))
                val imageUrl = "content://media/external/audio/albumart"
                val uri = Uri.parse(imageUrl)
                val finalUri = ContentUris.withAppendedId(uri, id)
                cursor.close()
                finalUri
            } else {
                cursor?.close()
                Uri.EMPTY
            }
        } catch (t: Exception) {
            Uri.EMPTY
        }
        // The audio-type icon is the placeholder shown while the art loads, and the same crop and
        // rounding apply to the loaded bitmap.
        Glide.with(context)
            .asBitmap()
            .load(image)
            .placeholder(R.drawable.ic_files_type_audio)
            .apply(RequestOptions.bitmapTransform(cornersTransformation))
            .into(binding.backgroundImage)

        // Listeners are replaced on each bind, so a recycled view acts on the current data object.
        // The menu icon and the whole item get the same listener type, told apart by the last
        // argument.
        binding.menuImage.setOnClickListener(AudioItemClickListener(this, data, 0))
        holder.itemView.setOnClickListener(AudioItemClickListener(this, data, 1))
        holder.itemView.setOnLongClickListener(ItemLongClickListener(this, data))


        // The three branches cover every combination, and each one sets all three views, so a
        // recycled view never keeps an earlier item's tint or icon. isChecked only matters in
        // select mode.
        if (data.isChecked && data.isSelectMode) {
            holder.itemView.setBackgroundTint(R.color.downloads_item_green)
            binding.menuImage.setImageResource(R.drawable.ic_files_select_item)
            binding.clBottomInfo.setBackgroundTint(R.color.downloads_item_green_a)
        } else if (!data.isChecked && data.isSelectMode) {
            holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
            binding.menuImage.setImageResource(R.drawable.ic_files_select_item_empty)
            binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
        } else if (!data.isSelectMode) {
            holder.itemView.setBackgroundTint(R.color.downloads_item_grey)
            binding.menuImage.setImageResource(R.drawable.ic_files_overflow_horizontal)
            binding.clBottomInfo.setBackgroundTint(R.color.files_item_grid_bg)
        }
    }
}
