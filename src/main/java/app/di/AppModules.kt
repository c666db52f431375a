package app.di

import app.analytics.AnalyticsManager
import android.content.SharedPreferences
import app.audio.AudioUseCaseDeps
import com.example.savefromNew.browser.browser.BrowserPresenter
import com.example.savefromNew.browser.browser.uscases.GetInfoFromYoutubeUseCase
import com.example.savefromNew.browser.browser.uscases.ParseFromSavefromUseCase
import com.example.savefromNew.browser.home.HomePresenter
import com.example.savefromNew.browser.quality.QualityPresenter
import com.example.savefromNew.browser.tutorial.TutorialPresenter
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.service.downloads.DownloadsManager
import com.example.savefromNew.downloads.DownloadsPresenter
import com.example.savefromNew.downloads.menu.DownloadsMenuPresenter
import com.example.savefromNew.files.FilesPresenter
import com.example.savefromNew.files.allfiles.AllFilesPresenter
import com.example.savefromNew.files.allfiles.createfolder.CreateNewFolderPresenter
import com.example.savefromNew.files.allfiles.menu.FilesMenuPresenter
import com.example.savefromNew.files.allfiles.moveto.FileMoveToPresenter
import com.example.savefromNew.files.audio.AudioPresenter
import com.example.savefromNew.files.delete.DeleteFilePresenter
import com.example.savefromNew.files.document.DocumentPresenter
import com.example.savefromNew.files.downloads.FilesDownloadsPresenter
import com.example.savefromNew.files.images.ImagesPresenter
import com.example.savefromNew.files.onboarding.OnboardingPresenter
import com.example.savefromNew.files.rename.RenameFilePresenter
import com.example.savefromNew.files.search.SearchPresenter
import com.example.savefromNew.files.search.menu.SearchMenuPresenter
import com.example.savefromNew.files.share.SharingPresenter
import com.example.savefromNew.files.sort.SortPresenter
import com.example.savefromNew.files.video.VideoPresenter
import com.example.savefromNew.player.MediaPlayerPresenter
import com.example.savefromNew.player.menu.PlayerMenuPresenter
import com.example.savefromNew.player.playlist.PlayListPresenter
import com.example.savefromNew.player.speed.PlayerSpeedPresenter
import com.example.savefromNew.sharing.SharingConfirmPresenter
import com.example.savefromNew.splash.SplashPresenter
import com.example.savefromNew.update.UpdatePresenter
import coroutines.AppCoroutineScope
import app.datastore.core.DataStore
import app.documents.GetDocumentsUseCase
import app.download.DownloadGateway
import app.download.DownloadNotifier
import downloadmanager.DownloadManager
import fetch.FetchClient
import app.files.list.GetFilesUseCase
import app.files.FilesDataStore
import app.files.FilesListHolder
import http.HttpClient
import app.images.ImageRepository
import network.ApiService
import network.LocalServer
import observe.ObserveMediaDataUseCase
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import parser.ResponseParser
import app.player.speed.PlaybackSpeedStore
import app.playermenu.BackgroundListeningDatastore
import prefs.PreferencesManager
import search.FilesScanner
import app.settings.SettingsStore
import app.features.splash.SplashRepository
import app.features.splash.WrapperHolder
import app.video.list2.VideoDependencies

object AppModules {

    // Application-wide singletons: storage, database, downloads, player.
    @JvmField
    val dataModule = module {

        // androidContext() only works if the Android context was registered when Koin was started;
        // otherwise resolving this definition throws.
        single<AnalyticsManager> {
            AnalyticsManagerFactory(androidContext())
        }

        single<Database> {
            DatabaseFactory(androidContext())
        }

        single<DownloadsManager> {
            DownloadsServiceFactory(androidContext())
        }

        single<DownloadGateway> {
            // Singletons are built lazily on first request, so this dependency is resolved only
            // when a DownloadGateway is first needed.
            DownloadGatewayFactory(get())
        }

        single<DownloadNotifier> {

            DownloadNotifierFactory(get())
        }

        single<FilesListHolder> {
            FilesHolderFactory()
        }

        single<FilesDataStore> {
            // Each get() is resolved by the parameter type it fills, so parameters of the same
            // type receive the same singleton.
            RepositoryFactory(
                get(),
                get(),
                get()
            )
        }

        single<PlaybackSpeedStore> {
            PlaybackSpeedStoreFactory(get())
        }

        single<BackgroundListeningDatastore> {
            BackgroundListeningDatastoreFactory(get())
        }

        single<ResponseParser> {
            JsonParserFactory()
        }

        // Bound under the type a_2 as written, so a consumer must request exactly that type to
        // receive this instance.
        single<com.google.firebase.remoteconfig.a_2> {
            RemoteConfigFactory().create()
        }

        // A single scope for the whole container, so work launched in it is not tied to the
        // lifetime of any presenter.
        single<AppCoroutineScope> { CoroutineScopeFactory().create() }

        single<LocalServer> { LocalServerFactory().create(get()) }

        // Created once and reused; every preference reader shares this one instance.
        single<SharedPreferences> { SharedPreferencesFactory().create(get()) }

        single<PreferencesManager> { PreferencesManagerFactory(get()).create() }

        single<DataStore> { DataStoreFactory(get()).create() }

        // One player instance is shared by every consumer that resolves this type, so its playback
        // state is common to all of them.
        single<com.google.android.exoplayer2.k_2> {
            ExoPlayerFactory(get()).create()
        }
    }

    // Network clients, shared as singletons.
    @JvmField
    val serviceModule = module {
        // Both arguments come from dataModule, so this module must be loaded together with it or
        // resolution fails at first use.
        single<HttpClient> {
            HttpClientFactory().create(get(), get())
        }

        single<ApiService> {
            ApiServiceFactory(get()).create()
        }

        single<FetchClient> {
            FetchFactory(get()).create()
        }
    }

    // Presenters and use cases, created anew on every request.
    @JvmField
    val presenterModule = module {
        // A factory builds a new presenter on every request, so no state carries over between
        // screens; singletons they get() are still the shared instances.
        factory<SplashPresenter> { SplashPresenterFactory(get()).create() }
        // The singletons this repository receives come from dataModule, so the splash flow depends
        // on that module being loaded.
        factory<SplashRepository> { RemoteConfigRepositoryFactory(get(), get()).create() }
        factory<WrapperHolder> { WrapperHolderFactory().create() }

        factory<BrowserPresenter> { BrowserPresenterFactory(get(), get(), get()).create() }
        factory<GetInfoFromYoutubeUseCase> { GetInfoFromYoutubeUseCaseFactory(get()).create() }
        factory<ParseFromSavefromUseCase> { ParseFromSavefromUseCaseFactory(get()).create() }

        factory<UpdatePresenter> { UpdatePresenterFactory(get()).create() }

        factory<HomePresenter> { HomePresenterFactory(get(), get()).create() }
        factory<QualityPresenter> { QualityPresenterFactory(get(), get()).create() }
        factory<DownloadsMenuPresenter> { DownloadsMenuPresenterFactory(get()).create() }

        factory<TutorialPresenter> { TutorialPresenterFactory().create() }

        factory<DownloadsPresenter> { DownloadsPresenterFactory(get(), get()).create() }

        factory<SharingConfirmPresenter> { SharingConfirmPresenterFactory(get()).create() }

        factory<AllFilesPresenter> { AllFilesPresenterFactory(get(), get()).create() }

        factory<DeleteFilePresenter> { DeleteFilePresenterFactory(get()).create() }

        factory<RenameFilePresenter> { RenameFilePresenterFactory(get()).create() }

        factory<FilesMenuPresenter> { FilesMenuPresenterFactory(get()).create() }

        factory<SearchMenuPresenter> { SearchMenuPresenterFactory().create() }

        factory<SearchPresenter> { SearchPresenterFactory().create() }

        factory<FilesPresenter> { FilesPresenterFactory().create() }

        factory<SharingPresenter> { SharingPresenterFactory(get()).create() }

        factory<FileMoveToPresenter> { FileMoveToPresenterFactory(get(), get()).create() }

        factory<SortPresenter> { SortPresenterFactory().create() }

        factory<CreateNewFolderPresenter> { CreateNewFolderPresenterFactory(get()).create() }

        // Built anew per request, while its dependency is still the shared instance.
        factory<GetFilesUseCase> { GetFilesUseCaseFactory(get()).create() }

        factory<FilesScanner> { FilesScannerFactory(get()).create() }

        factory<VideoPresenter> { VideoPresenterFactory().create() }

        factory<VideoDependencies> { VideoDependenciesFactory(get()).create() }

        factory<AudioPresenter> { AudioPresenterFactory().create() }

        factory<AudioUseCaseDeps> { AudioUseCaseDepsFactory(get()).create() }

        factory<ImagesPresenter> { ImagesPresenterFactory().create() }

        factory<ImageRepository> { ImagesRepositoryFactory(get()).create() }

        factory<GetDocumentsUseCase> { GetDocumentsUseCaseFactory(get()).create() }

        factory<DocumentPresenter> { DocumentPresenterFactory(get()).create() }

        factory<FilesDownloadsPresenter> { FilesDownloadsPresenterFactory(get(), get(), get()).create() }

        factory<ObserveMediaDataUseCase> { ObserveMediaDataUseCaseFactory(get()).create() }

        factory<OnboardingPresenter> { OnboardingPresenterFactory().create() }

        // Unlike DownloadGateway and DownloadsManager, this is rebuilt on every injection.
        factory<DownloadManager> { DownloadManagerFactory(get()).create() }

        // Each injection gets a new SettingsStore, built from whatever shared instance get()
        // supplies.
        factory<SettingsStore> { SettingsStoreAccessFactory(get()).create() }

        factory<MediaPlayerPresenter> { MediaPlayerPresenterFactory().create() }
        factory<PlayerMenuPresenter> { PlayerMenuPresenterFactory().create() }
        factory<PlayerSpeedPresenter> { PlayerSpeedPresenterFactory().create() }
        factory<PlayListPresenter> { PlayListPresenterFactory().create() }

    }
}
