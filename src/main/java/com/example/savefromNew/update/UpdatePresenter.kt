package com.example.savefromNew.update

import app.analytics.AnalyticsManager
import android.os.Bundle
import android.os.Environment
import moxy.MvpPresenter
import nc.a_2
import nc.b_2
import nc.c_2
import nc.d_2
import nc.e_2
import nc.n_2
import nc.o_2
import nc.q_2
import views.UpdateView
import java.io.File

class UpdatePresenter(
    argument: Bundle,
    private val fetch: e_2,
    private val analyticsManager: AnalyticsManager
) : MvpPresenter<UpdateView>() {
    private var downloadRequest: q_2? = null

    private val url: String = argument.getString("extra_url") ?: ""

    fun startDownload() {
        val saveTo = File(DOWNLOAD_DIR, "downloadHelper.apk")

        downloadRequest = q_2(url, saveTo.path)

        downloadRequest?.also {
            it.d(o_2.NORMAL)
            it.b(n_2.ALL)
            it.a(c_2.REPLACE_EXISTING)
        }

        downloadRequest?.let {
            fetch.r(it, { }, { })
        }

        val fetchListener = object : a_2() {
            override fun b(download: b_2, error: d_2, throwable: Throwable?) {
                throwable?.printStackTrace()
            }

            override fun c(
                download: b_2,
                downloadedBytes: Long,
                totalBytes: Long,
            ) {
                val progress = (download.Q() * 100 / download.x()).toInt()
                viewState.setProgress(progress)
            }

            override fun l(download: b_2) {
                viewState.openApk("$DOWNLOAD_DIR/downloadHelper.apk")
            }
        }
        fetch.v(fetchListener)
    }

    override fun onDestroy() {
        fetch.d()
    }

    override fun onFirstViewAttach() {
        analyticsManager.logEvent("app_outdated_show")
    }

    companion object {
        val DOWNLOAD_DIR = Environment.getExternalStorageDirectory().toString() +
                "/DownloadHelper"
    }
}
