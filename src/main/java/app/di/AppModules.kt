/*
 * Declares the app's Koin dependency graph as three modules for the app to load into its
 * container. Each definition lambda runs inside a Koin Scope (this) with the caller's
 * ParametersHolder (it), and hands both to a definition class that builds the instance. dataModule
 * and serviceModule register long-lived shared objects with single, so the first lookup builds the
 * object and later lookups return it. presenterModule registers screens and use cases with
 * factory, so each lookup builds a fresh one. Lookups are keyed by the declared type argument, and
 * Koin builds nothing until it is first requested.
 */
package app.di

import app.analytics.AnalyticsManager
import android.content.SharedPreferences
import app.audio.GetAudioUseCase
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
import kotlinx.coroutines.CoroutineScope
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import app.documents.GetDocumentsUseCase
import app.download.DownloadGateway
import app.download.DownloadNotifier
import app.onboarding.IsEnableOnboardingUseCase
import com.tonyodev.fetch2.Fetch as FetchClient
import app.files.list.GetFilesUseCase
import app.files.FilesDataStore
import app.files.FilesListHolder
import okhttp3.OkHttpClient as HttpClient
import app.images.GetImagesUseCase
import network.ApiService
import network.LocalServer
import media.ObserveMediaDataUseCase
import org.koin.dsl.module
import kotlinx.serialization.json.Json as ResponseParser
import app.player.speed.PlaybackSpeedStore
import app.playermenu.BackgroundListeningDatastore
import prefs.PreferencesManager
import search.FilesScanner
import app.settings.SettingsStore
import app.features.splash.SplashRepository
import app.features.splash.WrapperHolder
import app.video.list2.GetVideoUseCase
import com.google.android.exoplayer2.ExoPlayer
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

object AppModules {

    // Application-wide singletons: storage, database, downloads, player.
    @JvmField
    val dataModule = module {

        // The lambda's this is the Koin Scope and it is the ParametersHolder from get or inject,
        // so the definition class can resolve further dependencies and read any parametersOf
        // values. Because this is a single, parameters supplied after the first lookup are not
        // used, since the cached instance is returned.
        single<AnalyticsManager> {
            ContextSingleDefinition(this, it)
        }

        single<Database> {
            DatabaseSingleDefinition(this, it)
        }

        single<DownloadsManager> {
            DownloadServiceSingleDefinition(this, it)
        }

        single<DownloadGateway> {
            // The explicit cast is checked at run time, when the definition is first resolved. If
            // the built object is not a DownloadGateway, the lookup fails with ClassCastException
            // rather than at compile time, and the same holds for every as cast in these modules.
            ContextConfigSingleFactory(this, it) as DownloadGateway
        }

        single<DownloadNotifier> {

            ContextSingleFactory(this, it) as DownloadNotifier
        }

        single<FilesListHolder> {
            NoArgSingleFactory(this, it) as FilesListHolder
        }

        single<FilesDataStore> {
            RepositorySingleFactory(this, it) as FilesDataStore
        }

        single<PlaybackSpeedStore> {
            DownloadQueueSingleFactory(this, it) as PlaybackSpeedStore
        }

        single<BackgroundListeningDatastore> {
            PlaybackSingleFactory(this, it) as BackgroundListeningDatastore
        }

        // ResponseParser is an import alias for kotlinx Json, so any get<Json>() receives this one
        // shared instance. Whatever configuration the definition class gives it therefore applies
        // to every consumer.
        single<ResponseParser> {
            JsonSerializerSingleFactory(this, it) as ResponseParser
        }

        single<FirebaseRemoteConfig> {
            RemoteConfigProvider(this, it)
        }

        // Every consumer shares this one CoroutineScope, so cancelling it stops the coroutines
        // launched in it by all consumers at once.
        single<CoroutineScope> { CoroutineScopeProvider(this, it) }

        single<LocalServer> { EmptySingleDefinition(this, it) }

        single<SharedPreferences> { SharedPreferencesProvider(this, it) }

        single<PreferencesManager> { PreferencesStoreProvider(this, it) }

        // Koin keys by class and generics are erased, so this entry answers any request for
        // DataStore regardless of its type argument. Registering a second DataStore type in the
        // container would clash with it.
        single<DataStore<Preferences>> { DataStoreProvider(this, it) }

        // A single player is shared by every consumer. Once any holder releases it, the instance
        // cannot be used again, and this definition does not rebuild it because singles are
        // cached.
        single<ExoPlayer> {
            ExoPlayerProvider(this, it)
        }
    }

    // Network clients, shared as singletons.
    @JvmField
    val serviceModule = module {
        // HttpClient is the alias for OkHttpClient, so the key is OkHttpClient. Sharing one client
        // lets all callers reuse its connection pool and dispatcher.
        single<HttpClient> {
            HttpClientDefinition(this, it)
        }

        single<ApiService> {
            ApiServiceDefinition(this, it)
        }

        // FetchClient aliases the Fetch download client. As a single, every caller works with the
        // same Fetch instance.
        single<FetchClient> {
            FetchDefinition(this, it)
        }
    }

    // Presenters and use cases, created anew on every request.
    @JvmField
    val presenterModule = module {
        // factory means each get or inject builds a new presenter, so two screens, or a recreated
        // screen, never share presenter state. Koin does not cache the presenter, so nothing here
        // keeps it after the caller drops it.
        factory<SplashPresenter> { SplashPresenterFactory(this, it) }
        factory<SplashRepository> { RemoteConfigFactory(this, it) }
        factory<WrapperHolder> { MediaServiceFactory(this, it) as WrapperHolder }

        factory<BrowserPresenter> { BrowserPresenterFactory(this, it) }
        factory<GetInfoFromYoutubeUseCase> { GetInfoFromYoutubeUseCaseFactory(this, it) }
        factory<ParseFromSavefromUseCase> { ParseFromSavefromUseCaseFactory(this, it) }

        factory<UpdatePresenter> { UpdatePresenterFactory(this, it) }

        factory<HomePresenter> { HomePresenterFactory(this, it) }
        factory<QualityPresenter> { QualityPresenterFactory(this, it) }
        factory<DownloadsMenuPresenter> { DownloadsMenuPresenterFactory(this, it) as DownloadsMenuPresenter }

        factory<TutorialPresenter> { TutorialPresenterFactory(this, it) as TutorialPresenter }

        factory<DownloadsPresenter> { DownloadsPresenterFactory(this, it) as DownloadsPresenter }

        factory<SharingConfirmPresenter> { SharingConfirmPresenterFactory(this, it) as SharingConfirmPresenter }

        factory<AllFilesPresenter> { AllFilesPresenterFactory(this, it) as AllFilesPresenter }

        factory<DeleteFilePresenter> { DeleteFilePresenterFactory(this, it) as DeleteFilePresenter }

        factory<RenameFilePresenter> { RenameFilePresenterFactory(this, it) as RenameFilePresenter }

        factory<FilesMenuPresenter> { FilesMenuPresenterFactory(this, it) as FilesMenuPresenter }

        factory<SearchMenuPresenter> { SearchMenuPresenterFactory(this, it) }

        factory<SearchPresenter> { SearchPresenterFactory(this, it) }

        factory<FilesPresenter> { FilesPresenterFactory(this, it) }

        factory<SharingPresenter> { SharingPresenterFactory(this, it) }

        factory<FileMoveToPresenter> { FileMoveToPresenterFactory(this, it) }

        factory<SortPresenter> { SortPresenterFactory(this, it) }

        factory<CreateNewFolderPresenter> { CreateNewFolderPresenterFactory(this, it) }

        factory<GetFilesUseCase> { GetFilesUseCaseFactory(this, it) }

        // FilesScanner is registered as a factory, so unlike the singles in dataModule, every
        // lookup yields a separate scanner with no shared in-memory state.
        factory<FilesScanner> { RepoFactoryDefinition(this, it) }

        factory<VideoPresenter> { VideoPresenterFactory(this, it) }

        factory<GetVideoUseCase> { GetVideoUseCaseFactory(this, it) }

        factory<AudioPresenter> { AudioPresenterFactory(this, it) }

        factory<GetAudioUseCase> { GetAudioUseCaseFactory(this, it) }

        factory<ImagesPresenter> { ImagesPresenterFactory(this, it) }

        factory<GetImagesUseCase> { GetImagesUseCaseFactory(this, it) }

        factory<GetDocumentsUseCase> { GetDocumentsUseCaseFactory(this, it) }

        factory<DocumentPresenter> { DocumentPresenterFactory(this, it) as DocumentPresenter }

        factory<FilesDownloadsPresenter> { FilesDownloadsPresenterFactory(this, it) as FilesDownloadsPresenter }

        factory<ObserveMediaDataUseCase> { ContextServiceFactory(this, it) as ObserveMediaDataUseCase }

        factory<OnboardingPresenter> { OnboardingPresenterFactory(this, it) as OnboardingPresenter }

        factory<IsEnableOnboardingUseCase> { ServiceFactory(this, it) as IsEnableOnboardingUseCase }

        // SettingsStore is a factory, so each lookup gets its own object, and any state it keeps
        // in memory is not shared between callers.
        factory<SettingsStore> { FileOperationFactory(this, it) as SettingsStore }

        factory<MediaPlayerPresenter> { MediaPlayerPresenterFactory(this, it) as MediaPlayerPresenter }
        factory<PlayerMenuPresenter> { PlayerMenuPresenterFactory(this, it) }
        factory<PlayerSpeedPresenter> { PlayerSpeedPresenterFactory(this, it) }
        // Because factories are never cached, parameters passed with parametersOf reach the
        // definition class through it on every lookup.
        factory<PlayListPresenter> { PlayListPresenterFactory(this, it) }

    }
}
