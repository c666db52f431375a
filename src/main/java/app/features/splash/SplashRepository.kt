package app.features.splash

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringSetPreferencesKey
import app.analytics.AnalyticsManager
import app.db.DeferredCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.combine

/**
 * 설명: Firebase Remote Config를 사용하여 기능 목록을 가져오고, 로컬에 저장하고, 분석 이벤트로 전송하는 클래스
 */
class SplashRepository(
    val remoteConfig: FirebaseRemoteConfig,
    val dataStore: DataStore<Preferences>,
    val analyticsManager: AnalyticsManager
) {

    companion object {
        val featuresKey = stringSetPreferencesKey("features")

        val defaultFeatures: Set<String> = emptySet()
    }

    /**
     * 기능 목록을 가져오고 활성화한 후 결과를 Flow로 반환
     */
    val fetchFlow: Flow<Set<String>> = callbackFlow {
        val fetchTask = remoteConfig.fetchAndActivate()
        fetchTask.addOnCompleteListener(DeferredCallback(this, this@SplashRepository))
        // awaitClose keeps the producer open so the fetch result can arrive after this block
        // returns. Its empty block releases nothing when the collector cancels.
        awaitClose {}
    }

    /**
     * 가져온 기능 목록을 로컬에 저장하고 분석 이벤트로 전송하는 통합 플로우
     */
    @OptIn(FlowPreview::class)
    fun build(): Flow<Unit> = fetchFlow.flatMapConcat { features ->
        combine(
            saveFlow(features),
            sendToAnalyticsFlow(features)
        ) { _, _ -> }
    }

    private fun saveFlow(features: Set<String>): Flow<Unit> = flow {
        dataStore.edit {
            it[featuresKey] = features
        }
        // This emits only after the edit is written. A failed write ends this flow with its
        // exception, and nothing is emitted.
        emit(Unit)
    }

    // "feature_" 접두사를 뗀 기능 이름들을 한 줄로 합쳐 전송
    private fun sendToAnalyticsFlow(features: Set<String>): Flow<Unit> = flow {
        // Names are joined with the default ", " separator, so {"feature_a", "b"} gives "a, b". An
        // empty set still logs the event, with "" as the value.
        val joinedFeatures = features.joinToString {
            it.removePrefix("feature_")
        }
        analyticsManager.logEvent(
            "app_features",
            mapOf(
                "features" to joinedFeatures,
            )
        )
        emit(Unit)
    }
}
