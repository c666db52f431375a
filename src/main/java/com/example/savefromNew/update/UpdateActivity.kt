package com.example.savefromNew.update

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import callbacks.FragmentObserver
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ActivityUpdateBinding
import app.resultcontract.c_2
import app.home.ClipboardCancelListener
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import views.UpdateView
import java.io.File

class UpdateActivity : MvpAppCompatActivity(R.layout.activity_update), UpdateView {
    private val binding: ActivityUpdateBinding by pd.d_2.x(
        this,
        i2.a_2.b,
        BindingFactory()
    )
    private val permissionLauncher = registerForActivityResult(c_2(), FragmentObserver(this))

    private val presenter by moxyPresenter {
        wd.k_2.k(this)
            .a(UpdatePresenter::class, null, ActivityParametersFactory(this)) as UpdatePresenter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnUpdate.setOnClickListener(ClipboardCancelListener(this))
    }

    override fun requestStoragePermission() {
        permissionLauncher.a(Manifest.permission.WRITE_EXTERNAL_STORAGE, null)
    }

    override fun onDownloadRequested() {
        val result = b0.a_2.a(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        if (result == 0) {
            presenter.viewState.showProgress()
            presenter.startDownload()
        } else {
            presenter.viewState.requestStoragePermission()
        }
    }

    override fun showProgress() {
        binding.llInfo.visibility = View.GONE
        binding.llProgress.visibility = View.VISIBLE
    }

    override fun openApk(apkPath: String) {
        val file = File(apkPath)
        val intent: Intent
        val uri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            uri = e.i_2.h(File(apkPath), this)
        } else {
            uri = Uri.fromFile(file)
        }

        intent = Intent(Intent.ACTION_VIEW, uri)

        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
        intent.setDataAndType(uri, "application/vnd.android.package-archive")

        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(intent)
    }

    override fun setProgress(progress: Int) {
        binding.pbDownloading.progress = progress
        binding.tvProgress.text = getString(R.string.update_progress, progress)
    }

    private class BindingFactory : (ComponentActivity) -> ActivityUpdateBinding {
        override fun invoke(activity: ComponentActivity): ActivityUpdateBinding {
            return ActivityUpdateBinding.bind(i2.b_2.a(activity))
        }
    }
}
