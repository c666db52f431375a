/*
 * Exposes the grid item binding's inflate function as one object, by delegating Function3 to it.
 */
package app.filelist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.example.savefromNew.databinding.ItemGridLayoutFilesBinding

object GridBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemGridLayoutFilesBinding> by ItemGridLayoutFilesBinding::inflate
