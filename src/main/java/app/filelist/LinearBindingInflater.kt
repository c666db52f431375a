/*
 * Exposes the linear item binding's inflate function as one object, by delegating Function3 to it.
 */
package app.filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.savefromNew.databinding.ItemLinearLayoutFilesBinding

object LinearBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemLinearLayoutFilesBinding> by ItemLinearLayoutFilesBinding::inflate
