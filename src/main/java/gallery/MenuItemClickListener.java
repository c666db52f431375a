/*
 * Menu click handler for the images screen whose behaviour is fixed by the action code given at
 * construction. Actions 0 and 1 collect the path of each item whose index is among the presenter's
 * selected positions, then send them to the view state for sharing or for a delete confirmation.
 * Action 2 refreshes items and updates the title with true. Any other code re-renders and clears a
 * non-empty selection, then updates the title with false. Every branch reports the click as
 * handled.
 */
package gallery;

import android.view.MenuItem;

import com.example.savefromNew.R;
import com.example.savefromNew.files.images.ImagesPresenter;

import app.files.FileItem;
import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
   /**
    * Only 0, 1 and 2 have their own branch; every other value takes the default branch.
    */
   public final int action;
   public final ImagesFragment owner;

   public MenuItemClickListener(ImagesFragment owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      int action = this.action;
      int index = 0;
      switch (action) {
         case 0: {
            // share the paths of the selected files
            ImagesFragment fragment = this.owner;
            // Fails fast with an exception if the owner fragment is null.
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ImagesPresenter presenter = fragment.getPresenter();
            ArrayList<FileItem> selected = new ArrayList<>();
            for (Object element : presenter.getItems()) {
               int next = index + 1;
               // index only turns negative after wrapping past Integer.MAX_VALUE, which raises
               // Kotlin's index overflow error.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               FileItem file = (FileItem)element;
               // Selection is matched by position in the item list, so a selected position with no
               // matching item is ignored.
               if (presenter.getSelectedPositions().contains(index)) {
                  selected.add(file);
               }
               index = next;
            }
            // Capacity is the number of selected files, since selected is a collection.
            ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (FileItem file : selected) {
               paths.add(file.path);
            }
            ((ImagesView)presenter.getViewState()).shareFiles(paths);
            return true;
         }
         case 1: {
            // ask to delete the selected files
            ImagesFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ImagesPresenter presenter = fragment.getPresenter();
            ArrayList<FileItem> selected = new ArrayList<>();
            for (Object element : presenter.getItems()) {
               int next = index + 1;
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               FileItem file = (FileItem)element;
               if (presenter.getSelectedPositions().contains(index)) {
                  selected.add(file);
               }
               index = next;
            }
            ArrayList<String> paths = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selected, 10));
            for (FileItem file : selected) {
               paths.add(file.path);
            }
            // Example: three selected files give the message "3 " followed by the
            // files_folder_count string.
            String message = paths.size() + " " + fragment.getString(R.string.files_folder_count);
            ((ImagesView)presenter.getViewState()).showConfirmDialog(message, paths);
            return true;
         }
         case 2: {
            ImagesFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ImagesPresenter presenter = fragment.getPresenter();
            // The refresh runs before the title update.
            presenter.refreshItem(-1, true, false);
            presenter.updateTitle(true);
            return true;
         }
         default: {
            ImagesFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ImagesPresenter presenter = fragment.getPresenter();
            // Rendering happens while the positions are still set, and they are cleared only
            // afterwards; with nothing selected, both steps are skipped.
            if (!presenter.getSelectedPositions().isEmpty()) {
               presenter.renderItems(-1, presenter.getItems());
               presenter.getSelectedPositions().clear();
            }

            presenter.updateTitle(false);
            return true;
         }
      }
   }
}
