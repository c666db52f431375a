package com.example.savefromNew.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;
import com.example.savefromNew.common.ui.MonitoringEditText;

/**
 * Binding for fragment_home: the address field, the site shortcuts, the tutorial label, the banner
 * container and the container the browser and tutorial screens are put in.
 */
public final class FragmentHomeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final MonitoringEditText etUrl;

    /**
     * These five share one type, so swapping any two in the constructor call or in bind still
     * compiles and binds the wrong view.
     */
    @NonNull
    public final ImageView llYoutube, llFacebook, llInstagram, llVimeo, llTwitter;

    @NonNull
    public final TextView tvTutorial;

    @NonNull
    public final FrameLayout flBannerContainer;

    @NonNull
    public final FrameLayout childFragmentContainer;

    private FragmentHomeBinding(@NonNull FrameLayout rootView, @NonNull Toolbar toolbar,
                                @NonNull MonitoringEditText etUrl, @NonNull ImageView llYoutube,
                                @NonNull ImageView llFacebook, @NonNull ImageView llInstagram,
                                @NonNull ImageView llVimeo, @NonNull ImageView llTwitter,
                                @NonNull TextView tvTutorial, @NonNull FrameLayout flBannerContainer,
                                @NonNull FrameLayout childFragmentContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.etUrl = etUrl;
        this.llYoutube = llYoutube;
        this.llFacebook = llFacebook;
        this.llInstagram = llInstagram;
        this.llVimeo = llVimeo;
        this.llTwitter = llTwitter;
        this.tvTutorial = tvTutorial;
        this.flBannerContainer = flBannerContainer;
        this.childFragmentContainer = childFragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * parent must be non-null when attachToParent is true, because addView is called on it.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind receives the inflated FrameLayout itself rather than
        // parent.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a FrameLayout. findViewById also matches the root itself as well as any
     * descendant.
     */
    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Arguments are matched by position, so this list must follow the constructor's parameter
        // order exactly.
        return new FragmentHomeBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.toolbar),
                rootView.findViewById(R.id.et_url),
                rootView.findViewById(R.id.ll_youtube),
                rootView.findViewById(R.id.ll_facebook),
                rootView.findViewById(R.id.ll_instagram),
                rootView.findViewById(R.id.ll_vimeo),
                rootView.findViewById(R.id.ll_twitter),
                rootView.findViewById(R.id.tv_tutorial),
                rootView.findViewById(R.id.fl_banner_container),
                rootView.findViewById(R.id.child_fragment_container));
    }
}
