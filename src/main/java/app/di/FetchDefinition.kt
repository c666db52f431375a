/*
 * Creates a Fetch download manager that uses the scope's Context and OkHttpClient, with one
 * download at a time, progress reports every second and no automatic start.
 */
package app.di

import android.content.Context
import app.di.lookup.Scope
import app.definition.DefinitionParameters
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import com.tonyodev.fetch2core.Downloader
import com.tonyodev.fetch2okhttp.OkHttpDownloader
import okhttp3.OkHttpClient

object FetchDefinition : Function2<Scope, DefinitionParameters, Fetch> {
    override fun invoke(scope: Scope, parameters: DefinitionParameters): Fetch {
        val context: Context = scope.get()
        return Fetch.getInstance(
            FetchConfiguration.Builder(context)
                .setNamespace("LibGlobalFetchLib")
                .setDownloadConcurrentLimit(1)
                .setProgressReportingInterval(1_000L)
                .enableAutoStart(false)
                .setHttpDownloader(OkHttpDownloader(scope.get<OkHttpClient>(), Downloader.FileDownloaderType.PARALLEL))
                .enableFileExistChecks(true)
                .enableHashCheck(false)
                .enableRetryOnNetworkGain(true)
                .setAutoRetryMaxAttempts(2)
                .build()
        )
    }
}
