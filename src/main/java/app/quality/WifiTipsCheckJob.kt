/*
 * If the current time is past lastShownTime and Wi-Fi is off, stores now plus 24 hours (86,400,000
 * ms) under wifiTipsDateKey and shows the Wi-Fi tips; otherwise it calls submitDownloads.
 */
package app.quality

import android.content.Context
import android.net.wifi.WifiManager
import androidx.datastore.preferences.core.edit
import com.example.savefromNew.browser.quality.QualityPresenter

suspend fun QualityPresenter.checkForShowWiFiTips(lastShownTime: Long) {
    val currentTimeMillis = System.currentTimeMillis()
    val wifiManager =
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    if (currentTimeMillis > lastShownTime && !wifiManager.isWifiEnabled) {
        dataStore.edit { preferences ->
            preferences[QualityPresenter.wifiTipsDateKey] = currentTimeMillis + 24 * 60 * 60 * 1000
        }
        viewState.showWifiTips()
    } else {
        submitDownloads()
    }
}
