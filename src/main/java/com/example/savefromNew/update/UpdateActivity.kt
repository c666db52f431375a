/*
 * Shows an update screen that downloads a new APK and hands it to the system installer. The
 * Koin-built presenter receives the activity's extras and drives the screen through the UpdateView
 * callbacks. When a download is requested, the write-storage permission is checked first. If it is
 * granted, the progress panel is shown and the presenter starts the download. Otherwise the
 * permission request runs through permissionLauncher. The presenter then calls back with
 * updateProgress, showDownloadError or openApk.
 */
package com.example.savefromNew.update

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.db.FragmentObserver
import app.files.getUriForFile
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import by.kirich1409.viewbindingdelegate.internal.findRootView
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.databinding.ActivityUpdateBinding
import app.home.ClipboardCancelListener
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import views.UpdateView
import java.io.File

class UpdateActivity : MvpAppCompatActivity(R.layout.activity_update), UpdateView {
    private val binding: ActivityUpdateBinding by viewBinding(
        emptyVbCallback(),
        BindingFactory()
    )
    /**
     * Registered while the activity is being constructed, because registerForActivityResult must
     * be called before the activity reaches STARTED; the grant result goes to FragmentObserver's
     * onActivityResult.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), FragmentObserver(this)::onActivityResult)

    /**
     * Moxy creates this lazily, and ActivityParametersFactory supplies the intent extras (or an
     * empty bundle) as the presenter's constructor argument.
     */
    val presenter by moxyPresenter {
        getKoin()
            .get<UpdatePresenter>(UpdatePresenter::class, null, ActivityParametersFactory(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnUpdate.setOnClickListener(ClipboardCancelListener(this))
    }

    override fun requestStoragePermission() {
        permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    override fun onDownloadRequested() {
        val result = ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // Zero is PackageManager.PERMISSION_GRANTED; both branches go through the presenter's
        // viewState rather than calling this activity's methods directly.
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

    override fun showDownloadError() {
        binding.llProgress.visibility = View.GONE
        binding.llInfo.visibility = View.VISIBLE
        Toast.makeText(this, R.string.update_download_error, Toast.LENGTH_SHORT).show()
    }

    override fun openApk(apkPath: String) {
        val file = File(apkPath)
        val intent: Intent
        val uri: Uri
        if (Build.VERSION.SDK_INT >= 24) {
            uri = File(apkPath).getUriForFile(this)
        } else {
            uri = Uri.fromFile(file)
        }

        intent = Intent(Intent.ACTION_VIEW, uri)

        intent.putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
        // Sets the data and the APK MIME type together, which is what routes the intent to the
        // package installer.
        intent.setDataAndType(uri, "application/vnd.android.package-archive")

        // Assignment replaces all existing flags, so the read grant must be added after it; with
        // the order reversed the installer could not read the content URI.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        startActivity(intent)
    }

    /**
     * Receives a 0..100 percentage from the presenter and shows it both in the bar and in the
     * formatted label.
     */
    override fun updateProgress(progress: Int) {
        binding.pbDownloading.progress = progress
        binding.tvProgress.text = getString(R.string.update_progress, progress)
    }

    /**
     * Used by the viewBinding delegate to bind ActivityUpdateBinding to the activity's root
     * content view.
     */
    private class BindingFactory : (ComponentActivity) -> ActivityUpdateBinding {
        override fun invoke(activity: ComponentActivity): ActivityUpdateBinding {
            return ActivityUpdateBinding.bind(findRootView(activity))
        }
    }
}
