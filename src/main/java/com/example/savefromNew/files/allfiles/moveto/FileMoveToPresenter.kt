/*
 * Lets the user pick a destination folder for the selected files. Browsing starts at the external
 * storage root, and each opened folder is pushed onto pathHistory, whose last entry sets the
 * toolbar title. Any change of the stored layout type reloads the folder shown. confirm moves the
 * files into currentPath. onFirstViewAttach must run before updateTitle, because it seeds the
 * history and last() throws on an empty deque.
 */
package com.example.savefromNew.files.allfiles.moveto

import android.content.Context
import android.os.Bundle
import android.os.Environment
import com.example.savefromNew.R
import app.files.FileItem
import app.files.FilesDataStore
import filelist.folderTitle
import app.files.moveto.FileMoveConfirmCoroutine
import app.files.moveto.moveFiles
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.distinctUntilChanged
import java.io.File
import kotlin.jvm.internal.Ref
import app.files.adapter.FileMoveToGridViewObject
import app.files.adapter.FileMoveToLinearViewObject
import app.files.moveto.FileMoveToView
import app.files.moveto.UpdateLayoutByTypeCoroutine
import app.files.moveto.UpdateLayoutByTypeViewCoroutine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import moxy.MvpPresenter
import moxy.presenterScope
import usecase.GetFilesUseCase

class FileMoveToPresenter(
   val context: Context,
   bundle: Bundle,
   val dataStore: FilesDataStore,
   val getFilesUseCase: GetFilesUseCase,
) : MvpPresenter<FileMoveToView>() {

   /**
    * Paths to move from the arguments; this is an empty list when the key is missing.
    */
   val paths: ArrayList<String>
   val selectedCountText: String

   var currentPath = ""
   /**
    * Holds the layout type from the data store, not a sort order.
    */
   var sortMode: Int = 0
   /**
    * Cleared on each load, then extended with every list the use case emits. If it emits several
    * lists, they all pile up here.
    */
   var files: MutableList<FileItem> = mutableListOf()
   var pathHistory = ArrayDeque<String>()

   // The files to move, as the move step reads them.
   val selectedPaths: List<String>
      get() = paths

   init {
      paths =
         bundle.getStringArrayList("arguments_paths") ?: ArrayList()
      selectedCountText = context.getString(R.string.files_menu_selected, paths.size.toString())
   }

   fun loadFiles(path_: String) {
      files.clear()
      currentPath = path_
      // An empty path means the storage root with a trailing slash. For example, "" becomes the
      // root path plus "/", while a non-empty path is used as given.
      var path_mum = Environment.getExternalStorageDirectory().toString() + "/"
      if (path_.isEmpty()) currentPath = path_mum + path_

      // For each emitted list, a second flow builds the view items on the IO dispatcher and then
      // hands them to the view.
      getFilesUseCase.getFiles(currentPath)
         .onEach { list ->
            flow<Pair<List<Any>, Boolean>> { UpdateLayoutByTypeCoroutine(this@FileMoveToPresenter, this, list) }
               .flowOn(Dispatchers.IO)
               .onEach { UpdateLayoutByTypeViewCoroutine(this@FileMoveToPresenter, -1, it) }
               .launchIn(presenterScope)

            files.addAll(list)
         }
         .launchIn(presenterScope)
   }

   fun updateTitle() {

      val path_mum = Environment.getExternalStorageDirectory().toString()
      // Needs a non-empty history, which onFirstViewAttach guarantees by adding the root entry.
      var path = pathHistory.last()
      // The root can appear as "" or as the storage path without a slash. Either form gets the
      // generic Files title.
      if (path == "" || path == path_mum) {
         val rootTitle = context.getString(R.string.navigation_files)
         viewState.updateToolbar(rootTitle, selectedCountText)
      } else {
         val rootTitle = folderTitle(context, pathHistory.last())
         viewState.updateToolbar(rootTitle, selectedCountText)
      }

   }

   override fun onFirstViewAttach() {
      // The first value triggers the first load with currentPath "", which resolves to the storage
      // root.
      dataStore.layoutTypeFlow.distinctUntilChanged()
         .onEach {
            sortMode = it
            loadFiles(currentPath)
         }
         .launchIn(presenterScope)

      // Root entry that keeps the history non-empty.
      pathHistory.addLast("")
      val rootTitle = context.getString(R.string.navigation_files)
      viewState.updateToolbar(rootTitle, selectedCountText)

   }

   /**
    * A tap on a folder opens it; other files are only shown.
    */
   fun onItemClick(item: Any, bundle: Bundle?) {
      // Only items whose extension is "folder" lead anywhere. For any other item the method
      // returns before the history or the title changes.
      val path = when (item) {
         is FileMoveToLinearViewObject -> if (item.extension == "folder") item.path else return
         is FileMoveToGridViewObject -> if (item.extension == "folder") item.path else return
         else -> return
      }
      pathHistory.addLast(path)
      updateTitle()
      loadFiles(path)
   }

   /**
    * A folder made by the new-folder dialog reloads the folder shown.
    */
   fun onFragmentResult(requestKey: String, bundle: Bundle) {
      // Other request keys are ignored.
      if (requestKey == "request_key_move_to_folder_created") loadFiles(pathHistory.last())
   }

   fun onCreateFolderClick() {
      // At the root this passes the resolved root path with its trailing slash, not "".
      viewState.showCreateFolderDialog(currentPath)
   }

   /**
    * Back to the storage root: the history keeps only the root entry.
    */
   fun openRoot() {
      // Clearing and re-adding "" drops every folder opened, so a later back step cannot pass the
      // root.
      pathHistory.clear()
      pathHistory.addLast("")
      updateTitle()
      loadFiles("")
   }

   /**
    * Moves the selected files into the folder shown, then reports it and closes.
    */
   fun confirm() {
      val folder = Ref.ObjectRef<File>().apply { element = File(currentPath) }
      // The flow is cold: nothing moves until launchIn starts it, and it is cancelled with
      // presenterScope.
      flow<Unit> { moveFiles(this@FileMoveToPresenter, ArrayDeque(listOf(currentPath)), folder) }
         .onEach { FileMoveConfirmCoroutine(this@FileMoveToPresenter) }
         .launchIn(presenterScope)
   }
}
