/*
 * Builds a VideoPresenter from six dependencies, each looked up in the scope by explicit class,
 * including the GetVideoUseCase that GetVideoUseCaseFactory can produce.
 */
package app.di

import app.analytics.AnalyticsManager
import android.content.Context
import com.example.savefromNew.files.video.VideoPresenter
import app.files.FilesDataStore
import app.files.FilesListHolder
import media.ObserveMediaDataUseCase
import app.definition.DefinitionParameters
import app.di.lookup.Scope
import app.video.list2.GetVideoUseCase

/**
 * Arguments follow the constructor's parameter order; definition parameters are ignored.
 */
val VideoPresenterFactory: Function2<Scope, DefinitionParameters, VideoPresenter> =
    { scope, _ ->
        VideoPresenter(
            scope.get(Context::class),
            scope.get(FilesDataStore::class),
            scope.get(GetVideoUseCase::class),
            scope.get(FilesListHolder::class),
            scope.get(AnalyticsManager::class),
            scope.get(ObserveMediaDataUseCase::class),
        )
    }
