/*
 * Binds the fragment_browser layout. inflate builds the tree detached, adds it to parent on
 * request and passes it to bind. bind casts the root to ConstraintLayout and fetches ten views by
 * id for the constructor. Field names differ from the ids in several places, so the argument order
 * in bind fixes which id each field comes from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.savefromNew.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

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

    public WebViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
                           @NonNull EditText addressField, @NonNull FloatingActionButton fab, @NonNull FrameLayout container,
                           @NonNull ImageView backImage, @NonNull ImageView forwardImage, @NonNull ImageView menuImage,
                           @NonNull ProgressBar progressBar, @NonNull WebView webView, @NonNull WebView secondWebView) {
        this.root = rootView;
        this.content = content;
        this.addressField = addressField;
        this.fab = fab;
        this.container = container;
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

    @NonNull
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // Inflating detached returns the layout's root itself, which bind casts; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_browser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebViewBinding bind(@NonNull View rootView) {
        // Arguments are matched by position. et_url fills addressField, fl_banner_container
        // container, iv_back backImage, iv_home forwardImage, iv_refresh menuImage,
        // pb_page_progress progressBar, wv_content webView and wv_downloading secondWebView. Each
        // found view takes its parameter's type, so moving these lines would put views in the
        // wrong fields or throw ClassCastException.
        return new WebViewBinding((ConstraintLayout) rootView,
                rootView.findViewById(R.id.content),
                rootView.findViewById(R.id.et_url),
                rootView.findViewById(R.id.fab),
                rootView.findViewById(R.id.fl_banner_container),
                rootView.findViewById(R.id.iv_back),
                rootView.findViewById(R.id.iv_home),
                rootView.findViewById(R.id.iv_refresh),
                rootView.findViewById(R.id.pb_page_progress),
                rootView.findViewById(R.id.wv_content),
                rootView.findViewById(R.id.wv_downloading));
    }
}
