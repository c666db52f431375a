/*
 * Maps each file view-object class to the holder that draws it, as either a linear row or a grid
 * cell, through two singleton factories. The click callback given to the constructor goes to the
 * base delegates.
 */
package app.files.adapter

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.AdapterDelegates

class FileItemDelegates(onItemClicked: (viewObject: Any, viewHolder: Bundle?) -> Unit): AdapterDelegates(onItemClicked)  {

   object LinearHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {
        override fun invoke(viewGroup: ViewGroup): RecyclerView.ViewHolder {
            return LinearFileViewHolder(viewGroup)
        }
    }
    object GridHolderFactory : (ViewGroup) -> RecyclerView.ViewHolder {
        override fun invoke(viewGroup: ViewGroup): RecyclerView.ViewHolder {
           return GridFileViewHolder(viewGroup)
        }
    }
   /**
    * Runs at construction, so both classes are registered once for each delegates instance.
    */
   init {
        factoryRegistry.register(FileMoveToLinearViewObject::class, LinearHolderFactory)
        factoryRegistry.register(FileMoveToGridViewObject::class, GridHolderFactory)
    }

}
