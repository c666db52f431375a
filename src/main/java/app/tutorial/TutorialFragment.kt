package app.tutorial

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.view.ViewCompat
import com.example.savefromNew.R
import com.example.savefromNew.browser.tutorial.TutorialPresenter
import moxy.MvpAppCompatFragment
import moxy.ktx.moxyPresenter
import org.koin.android.ext.android.get
import view.TutorialView

/**
 * The tutorial screen opened from the home screen's tutorial label: a demo page in a WebView.
 */
class TutorialFragment : MvpAppCompatFragment(R.layout.fragment_tutorial), TutorialView {

    private val presenter: TutorialPresenter by moxyPresenter { get() }

    /**
     * Looked up on every access, so it works only between onViewCreated and onDestroyView.
     */
    private val webView: WebView
        get() = ViewCompat.requireViewById(requireView(), R.id.wv_tutorial)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView.
        webView.webViewClient = WebViewClient()
    }

    override fun loadUrl(url: String) {
        webView.loadUrl(url)
    }

    override fun onDestroyView() {
        // Destroyed before super, while requireView still returns the view that holds it.
        webView.destroy()
        super.onDestroyView()
    }
}
