/*
 * Builds a DownloadsManager from the Database, DownloadGateway and AnalyticsManager resolved in
 * the scope.
 */
package app.di

import app.analytics.AnalyticsManager
import com.example.savefromNew.common.db.Database
import com.example.savefromNew.common.service.downloads.DownloadsManager
import app.download.DownloadGateway
import app.definition.DefinitionParameters
import app.di.lookup.Scope

/**
 * Arguments are passed in constructor order; the definition parameters are unused.
 */
val DownloadServiceSingleDefinition: Function2<Scope, DefinitionParameters, DownloadsManager> =
    { scope, _ ->
        DownloadsManager(
            scope.get(Database::class),
            scope.get(DownloadGateway::class),
            scope.get(AnalyticsManager::class),
        )
    }
