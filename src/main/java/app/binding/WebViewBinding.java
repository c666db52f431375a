package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import q1.ViewBinding;

/**
 * Binding for a browser screen with two WebViews, an address field and navigation icons.
 */
public final class WebViewBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final EditText addressField;

    @NonNull
    public final FloatingActionButton fab;

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final WebView secondWebView;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final WebView webView;

    @NonNull
    public final ImageView backImage, forwardImage, menuImage;

    /**
     * The two WebView arguments come last and are in order webView then secondWebView; their types
     * match, so a swap would not be caught at compile time.
     */
    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                           @NonNull EditText addressField, @NonNull FloatingActionButton fab, @NonNull FrameLayout container,
                           @NonNull ImageView backImage, @NonNull ImageView forwardImage, @NonNull ImageView menuImage,
                           @NonNull ProgressBar progressBar, @NonNull WebView webView, @NonNull WebView secondWebView) {
        this.root = rootView;
        this.content = content;
        this.addressField = addressField;
        this.fab = fab;
        this.container = container;
        // backImage, forwardImage and menuImage are stored in the order given; all three are
        // ImageViews, so argument order alone decides which is which.
        this.backImage=backImage;
        this.forwardImage=forwardImage;
        this.menuImage=menuImage;
        this.progressBar = progressBar;
        this.webView = webView;
        this.secondWebView = secondWebView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

}
