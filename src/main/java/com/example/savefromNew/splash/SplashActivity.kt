/*
 * Splash screen whose Moxy-held presenter comes from Koin; on the presenter's calls it starts
 * MainActivity and, separately, finishes itself.
 */
package com.example.savefromNew.splash

import android.content.Intent
import com.example.savefromNew.main.MainActivity
import moxy.MvpAppCompatActivity
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.getKoin
import splash.SplashView

class SplashActivity : MvpAppCompatActivity(), SplashView {

    private val presenter by moxyPresenter {
        getKoin().get<SplashPresenter>()
    }
    
    override fun navigateToMain() {
        startActivity(
            Intent(this, MainActivity::class.java)
        )
    }

    override fun finishScreen() {
        finish()
    }
}
