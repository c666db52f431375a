package app.common

import androidx.lifecycle.Observer
import app.files.video.VideoFragment
import com.example.savefromNew.App

/**
 * Called each time ConverterService finishes (or fails) one queued video: the progress row then
 * shows the next queued video, or hides once the queue is empty.
 */
class ObserverFragment(private val fragment: VideoFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The emitted value is ignored; visibility depends only on whether App.convertQueue still
        // has entries.
        fragment.showConverterProgress(App.convertQueue.isNotEmpty())
    }
}
