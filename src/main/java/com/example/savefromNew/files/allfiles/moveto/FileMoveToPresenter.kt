package com.example.savefromNew.files.allfiles.moveto

import android.content.Context
import android.os.Bundle
import android.os.Environment
import com.example.savefromNew.R
import app.files.FileItem
import app.files.FilesDataStore
import filelist.folderTitle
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

   val paths: ArrayList<String>
   val selectedCountText: String

   var currentPath = ""
   var sortMode: Int = 0
   var files: MutableList<FileItem> = mutableListOf()
   var pathHistory = wd.f_2<String>()

   init {
      paths =
         bundle.getStringArrayList("arguments_paths") ?: ArrayList()
      selectedCountText = context.getString(R.string.files_menu_selected, paths.size.toString())
   }

   /**
    * Clears files before the new listing arrives, so while the load runs the list is empty. An
    * empty path means the external storage root with a trailing slash.
    */
   fun loadFiles(path_: String) {
      files.clear()
      currentPath = path_
      var path_mum = Environment.getExternalStorageDirectory().toString() + "/"
      if (path_.isEmpty()) currentPath = path_mum + path_

      // Each emitted list starts a layout update off the main thread, then a view update with -1,
      // and only after that launch is the list appended to files. A second emission appends again
      // without clearing.
      getFilesUseCase.getFiles(currentPath)
         .onEach { list ->
            flow<Unit> { UpdateLayoutByTypeCoroutine(this@FileMoveToPresenter, list) }
               .flowOn(re.n0_2.c)
               .onEach { UpdateLayoutByTypeViewCoroutine(this@FileMoveToPresenter, -1) }
               .launchIn(presenterScope)

            files.addAll(list)
         }
         .launchIn(presenterScope)
   }

   /**
    * The root is matched either by an empty entry or by the storage path without a trailing slash;
    * both get the fixed navigation title.
    */
   fun updateTitle() {

      val path_mum = Environment.getExternalStorageDirectory().toString()
      var path = pathHistory.last()
      if (path == "" || path == path_mum) {
         val rootTitle = context.getString(R.string.navigation_files)
         viewState.showPathInfo(rootTitle, selectedCountText)
      } else {
         val rootTitle = folderTitle(context, pathHistory.last())
         viewState.showPathInfo(rootTitle, selectedCountText)
      }

   }

   /**
    * Every layout type emission reloads the current folder. The empty root entry is pushed after
    * the collector is launched, so the title starts at the root.
    */
   override fun onFirstViewAttach() {
      xd.a_2.o(dataStore.getLayoutTypeFlow)
         .onEach {
            sortMode = it
            loadFiles(currentPath)
         }
         .launchIn(presenterScope)

      pathHistory.c("")
      val rootTitle = context.getString(R.string.navigation_files)
      viewState.showPathInfo(rootTitle, selectedCountText)

   }
}
