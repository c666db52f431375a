package com.example.savefromNew

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.ads.KoinStartupConfig
import app.downloads.DownloadEntity
import app.files.FileItem
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

/**
 * The application: starts Koin with the app's modules and holds the state shared across screens
 * and services.
 */
open class App : Application() {

    companion object {
        /**
         * lateinit: reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App

        /**
         * Videos waiting for ConverterService's MP3 conversion; the head is the one converting.
         */
        @JvmField
        val convertQueue: MutableList<FileItem> = ArrayList()

        /**
         * Told once per finished conversion, whether it succeeded or failed.
         */
        @JvmField
        val converterState = MutableLiveData<Unit>()

        /**
         * App-wide refresh signal; a null value asks the observing list to reload.
         */
        @JvmField
        val events = MutableLiveData<Any?>()

        @JvmField
        val activeDownloads: MutableList<DownloadEntity> = ArrayList()

        @JvmField
        val selectedDownload = MutableLiveData<DownloadEntity?>()
    }

    override fun onCreate() {
        super.onCreate()
        // Set before startKoin, so code that Koin starts can already read instance.
        instance = this
        startKoin(KoinStartupConfig(this))
    }

    /**
     * Never called on a device; an emulated host (Robolectric) ends each application with it, so
     * the next one can start Koin again.
     */
    override fun onTerminate() {
        // stopKoin runs before super, so the global Koin context is gone before the next
        // application calls startKoin.
        stopKoin()
        super.onTerminate()
    }
}
