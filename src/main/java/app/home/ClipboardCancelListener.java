/*
 * Routes one View.OnClickListener type to twelve different screens: each constructor stores its
 * screen object in target and sets kind to a number from 0 to 11. onClick switches on kind, casts
 * target back to that screen's type and runs one action. The actions forward to presenters or view
 * states, pop fragment back stacks, send a fragment result or dismiss a dialog. For the
 * image-actions screen, the action deletes the image shown in the image viewer and rebuilds its
 * pager. kind and target are final, so a listener stays bound to one screen, and any throwable
 * raised inside onClick is rethrown unchecked.
 */
package app.home;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.savefromNew.files.FilesPresenter;
import com.example.savefromNew.files.allfiles.AllFilesPresenter;
import com.example.savefromNew.files.delete.DeleteFilePresenter;
import com.example.savefromNew.files.images.imageviewer.ImagesActivity;
import com.example.savefromNew.main.MainActivity;
import com.example.savefromNew.update.UpdateActivity;
import com.example.savefromNew.update.UpdatePresenter;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import app.imageviewer.ImageActionsFragment;

import app.files.FilesFragment;
import allfiles.ui.AllFilesFragment;
import app.filedelete.DeleteConfirmDialog;
import app.ui.documents.DocumentsFragment;
import app.search.SearchFragment;
import app.downloads.ui.DownloadsFragment;
import player.playlist.ui.PlayListFragment;
import gallery.ImagesFragment;
import app.analytics.AnalyticsManager;

import java.io.File;
import java.util.List;

public final class ClipboardCancelListener implements View.OnClickListener {
    // Selects which screen's click behaviour this listener runs.
    public final int kind;
    /**
     * The screen whose action onClick runs; its type matches the constructor that set kind, which
     * keeps the casts in onClick valid.
     */
    public final Object target;

    /**
     * Each constructor pairs a kind number with its screen; the numbers must match the cases in
     * onClick, and 11 falls to the default branch.
     */
    public ClipboardCancelListener(ClipboardDialogFragment clipboardDialogFragment) {
        this.kind = 0;
        this.target = clipboardDialogFragment;
    }

    public ClipboardCancelListener(DownloadsFragment downloadsFragment) {
        this.kind = 1;
        this.target = downloadsFragment;
    }

    public ClipboardCancelListener(FilesFragment filesFragment) {
        this.kind = 2;
        this.target = filesFragment;
    }

    public ClipboardCancelListener(AllFilesFragment allFilesFragment) {
        this.kind = 3;
        this.target = allFilesFragment;
    }

    public ClipboardCancelListener(DeleteConfirmDialog deleteConfirmDialog) {
        this.kind = 4;
        this.target = deleteConfirmDialog;
    }

    public ClipboardCancelListener(DocumentsFragment documentsFragment) {
        this.kind = 5;
        this.target = documentsFragment;
    }

    public ClipboardCancelListener(ImagesFragment imagesFragment) {
        this.kind = 6;
        this.target = imagesFragment;
    }

    public ClipboardCancelListener(ImageActionsFragment imageActionsFragment) {
        this.kind = 7;
        this.target = imageActionsFragment;
    }

    public ClipboardCancelListener(SearchFragment searchFragment) {
        this.kind = 8;
        this.target = searchFragment;
    }

    public ClipboardCancelListener(MainActivity mainActivity) {
        this.kind = 9;
        this.target = mainActivity;
    }

    public ClipboardCancelListener(PlayListFragment playListFragment) {
        this.kind = 10;
        this.target = playListFragment;
    }

    public ClipboardCancelListener(UpdateActivity updateActivity) {
        this.kind = 11;
        this.target = updateActivity;
    }

    /**
     * Dispatches on kind, and every case returns right after its action; kind 11, or any unlisted
     * value, reaches the default branch, which treats target as the update screen.
     */
    @Override
    public final void onClick(View view) {
        int tabIndex;
        int kind = this.kind;
        try {
            switch (kind) {
                case 0: {
                    ClipboardDialogFragment dialog = (ClipboardDialogFragment) this.target;
                    ClipboardDialogFragment.Companion companion = ClipboardDialogFragment.Companion;
                    dialog.dismiss();
                    return;
                }
                case 1: {
                    DownloadsFragment fragment = (DownloadsFragment) this.target;
                    fragment.getPresenter().getViewState().openBrowserTab();
                    return;
                }
                case 2: {
                    FilesFragment fragment = (FilesFragment) this.target;
                    FilesPresenter presenter = fragment.getPresenter();
                    tabIndex = presenter.tabIndex;
                    // Maps the presenter's tabIndex to a fragment-result key: 0 gives the
                    // all-files search key, 1 and 2 the video and audio select-mode keys, 3 to 5
                    // the images, documents and downloads search keys, and any other index, such
                    // as 6 or -1, the plain search key.
                    String text = tabIndex != 0 ? tabIndex != 1 ? tabIndex != 2 ? tabIndex != 3 ? tabIndex != 4 ? tabIndex != 5 ? "request_key_search" : "request_key_downloads_start_search" : "request_key_documents_start_search" : "request_key_images_start_search" : "request_key_audio_disable_select_mode" : "request_key_video_disable_select_mode" : "request_key_all_files_start_search";
                    presenter.getViewState().sendRequestKey(text);
                    return;
                }
                case 3: {
                    AllFilesFragment fragment = (AllFilesFragment) this.target;
                    AllFilesPresenter presenter = fragment.getPresenter();
                    presenter.onBackPressed(false);
                    return;
                }
                case 4: {
                    DeleteConfirmDialog dialog = (DeleteConfirmDialog) this.target;
                    dialog.getPresenter().onActionClick();
                    return;
                }
                case 5: {
                    DocumentsFragment fragment = (DocumentsFragment) this.target;
                    fragment.getPresenter().onActionClick();
                    return;
                }
                case 6: {
                    ImagesFragment fragment = (ImagesFragment) this.target;
                    fragment.getPresenter().onActionClick();
                    return;
                }
                case 7: {
                    ImageActionsFragment fragment = (ImageActionsFragment) this.target;
                    FragmentActivity activity = fragment.getActivity();
                    ImagesActivity imagesActivity = null;
                    // Only an ImagesActivity host carries the uri list and pager this branch
                    // needs; any other host, or a detached fragment with no activity, makes the
                    // click do nothing.
                    if (activity instanceof ImagesActivity) {
                        imagesActivity = (ImagesActivity) activity;
                    }
                    if (imagesActivity != null) {
                        List<String> uris = imagesActivity.uris;
                        ViewPager2 viewPager = imagesActivity.viewPager;
                        String viewPagerName = "viewPager";
                        // A null viewPager throws an uninitialized-property exception here and at
                        // each later re-read of the field, not a NullPointerException.
                        if (viewPager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(viewPagerName);
                            throw null;
                        }
                        // The pager's current position indexes the uri list, so the image removed
                        // is the one on screen; a null uri or a uri without a path becomes an
                        // empty path.
                        Uri imageUri = Uri.parse(uris.get(viewPager.getCurrentItem()));
                        String path;
                        if (imageUri == null || (path = imageUri.getPath()) == null) {
                            path = "";
                        }
                        File file = new File(path);
                        Context applicationContext = imagesActivity.getApplicationContext();
                        String[] selectionArgs = {file.getAbsolutePath()};
                        ContentResolver contentResolver = applicationContext.getContentResolver();
                        String selection;
                        Uri uri;
                        // On API 29 and up, the row is deleted from the images collection by
                        // matching _id against the file name; below that, it is deleted from the
                        // files collection by matching _data against the absolute path.
                        if (Build.VERSION.SDK_INT >= 29) {
                            uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            selectionArgs = new String[]{file.getName()};
                            selection = "_id=?";
                        } else {
                            uri = MediaStore.Files.getContentUri("external");
                            selection = "_data=?";
                        }
                        contentResolver.delete(uri, selection, selectionArgs);
                        // The file itself is deleted too; if it still exists, deletion is retried
                        // through its canonical path, whose IOException is rethrown by the outer
                        // catch.
                        if (file.exists()) {
                            file.delete();
                            if (file.exists()) {
                                file.getCanonicalFile().delete();
                            }
                        }
                        Intent intent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
                        intent.setData(Uri.parse(Intrinsics.stringPlus("file://", file.getPath())));
                        applicationContext.sendBroadcast(intent);
                        List<String> remainingUris = imagesActivity.uris;
                        ViewPager2 viewPagerForRemove = imagesActivity.viewPager;
                        if (viewPagerForRemove == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(viewPagerName);
                            throw null;
                        }
                        // Removes the shown uri by its index; the same index is read again below
                        // and restored after the adapter is set. With three uris and item 1 shown,
                        // the list drops to two and position 1 is requested again.
                        remainingUris.remove(viewPagerForRemove.getCurrentItem());
                        ViewPager2 viewPagerForIndex = imagesActivity.viewPager;
                        if (viewPagerForIndex == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(viewPagerName);
                            throw null;
                        }
                        int currentItem = viewPagerForIndex.getCurrentItem();
                        ViewPager2 viewPagerForAdapter = imagesActivity.viewPager;
                        if (viewPagerForAdapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(viewPagerName);
                            throw null;
                        }
                        // Setting the adapter again makes the pager rebuild its pages.
                        viewPagerForAdapter.setAdapter(imagesActivity.pagerAdapter);
                        ViewPager2 viewPagerAfterReset = imagesActivity.viewPager;
                        if (viewPagerAfterReset == null) {
                            Intrinsics.throwUninitializedPropertyAccessException(viewPagerName);
                            throw null;
                        }
                        RecyclerView.Adapter adapter = viewPagerAfterReset.getAdapter();
                        // If the adapter still reports items, the saved position is restored
                        // without animation; with none left the viewer finishes; with no adapter
                        // nothing more happens.
                        if (adapter != null) {
                            if (adapter.getItemCount() > 0) {
                                viewPagerAfterReset.setCurrentItem(currentItem, false);
                            } else {
                                imagesActivity.finish();
                            }
                        }
                    }
                    return;
                }
                case 8: {
                    SearchFragment fragment = (SearchFragment) this.target;
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                }
                case 9: {
                    MainActivity activity = (MainActivity) this.target;
                    activity.onBackPressed();
                    return;
                }
                case 10: {
                    PlayListFragment fragment = (PlayListFragment) this.target;
                    // Sends an empty result under the orientation key to the parent fragment
                    // manager before popping, so a listener registered for that key is notified as
                    // the playlist leaves the stack.
                    fragment.getParentFragmentManager().setFragmentResult("request_key_update_orientation", new Bundle());
                    fragment.getParentFragmentManager().popBackStack();
                    return;
                }
                default: {
                    UpdateActivity activity = (UpdateActivity) this.target;
                    UpdatePresenter presenter = activity.getPresenter();
                    // Logs the outdated-app event with no parameters before asking the view state
                    // to start the download.
                    presenter.analyticsManager.logEvent("app_outdated_update", MapsKt.emptyMap());
                    presenter.getViewState().onDownloadRequested();
                }
            }
        } catch (Throwable thrown) {
            // onClick cannot declare checked exceptions, so any throwable, such as the IOException
            // getCanonicalFile may raise, goes through sneakyThrow and leaves the method as the
            // same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at run time and the original
        // throwable is thrown; the RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
