package com.example.savefromNew.pdf

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.example.savefromNew.R

/**
 * Opened by PdfViewerActivity's edit button. PDF editing is not there yet: the screen says it is
 * coming soon and closes.
 */
class PdfEditActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Toast.makeText(this, R.string.coming_soon, Toast.LENGTH_SHORT).show()
        // No layout is set. The toast outlives the activity, which closes at once and returns to
        // the screen that opened it.
        finish()
    }
}
