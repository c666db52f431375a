package app.quality

import com.example.savefromNew.browser.quality.QualityPresenter

/**
 * Hands the stored Wi-Fi tip time to the presenter, which shows the tip or submits the downloads.
 */
class PreferencesAction(private val presenter: QualityPresenter) : suspend (Long) -> Unit {

    /**
     * Runs on the collecting coroutine, so anything the presenter throws reaches the collector.
     */
    override suspend fun invoke(lastShownTime: Long) {
        presenter.checkForShowWiFiTips(lastShownTime)
    }
}
