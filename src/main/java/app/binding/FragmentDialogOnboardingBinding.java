package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.savefromNew.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Binding for fragment_dialog_onboarding: the logo screen, the tip blocks with their "next" buttons,
 * the player hint and the display-only bottom navigation.
 */
public final class FragmentDialogOnboardingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final Button btnOnboardingLogoNext;

    @NonNull
    public final Button btnLinkTips;

    @NonNull
    public final Button btnFilesNavigationTips;

    @NonNull
    public final Button btnDownloadTips;

    @NonNull
    public final Button btnFilesMenuTips;

    @NonNull
    public final ImageView ivOnboardingPlayerTouch;

    @NonNull
    public final TextView tvOnboardingPlayer;

    @NonNull
    public final BottomNavigationView bottomNavigationBar;

    @NonNull
    public final TextView tvUrl;

    @NonNull
    public final ConstraintLayout clLinkTips;

    @NonNull
    public final ConstraintLayout clFilesNavigationTips;

    @NonNull
    public final ConstraintLayout clOnboardingLogo;

    @NonNull
    public final ConstraintLayout clOnboardingTips;

    @NonNull
    public final ConstraintLayout clDownloadTips;

    @NonNull
    public final ConstraintLayout clFilesMenuTips;

    private FragmentDialogOnboardingBinding(@NonNull FrameLayout rootView,
            @NonNull Button btnOnboardingLogoNext,
            @NonNull Button btnLinkTips,
            @NonNull Button btnFilesNavigationTips,
            @NonNull Button btnDownloadTips,
            @NonNull Button btnFilesMenuTips,
            @NonNull ImageView ivOnboardingPlayerTouch,
            @NonNull TextView tvOnboardingPlayer,
            @NonNull BottomNavigationView bottomNavigationBar,
            @NonNull TextView tvUrl,
            @NonNull ConstraintLayout clLinkTips,
            @NonNull ConstraintLayout clFilesNavigationTips,
            @NonNull ConstraintLayout clOnboardingLogo,
            @NonNull ConstraintLayout clOnboardingTips,
            @NonNull ConstraintLayout clDownloadTips,
            @NonNull ConstraintLayout clFilesMenuTips) {
        this.rootView = rootView;
        this.btnOnboardingLogoNext = btnOnboardingLogoNext;
        this.btnLinkTips = btnLinkTips;
        this.btnFilesNavigationTips = btnFilesNavigationTips;
        this.btnDownloadTips = btnDownloadTips;
        this.btnFilesMenuTips = btnFilesMenuTips;
        this.ivOnboardingPlayerTouch = ivOnboardingPlayerTouch;
        this.tvOnboardingPlayer = tvOnboardingPlayer;
        this.bottomNavigationBar = bottomNavigationBar;
        this.tvUrl = tvUrl;
        this.clLinkTips = clLinkTips;
        this.clFilesNavigationTips = clFilesNavigationTips;
        this.clOnboardingLogo = clOnboardingLogo;
        this.clOnboardingTips = clOnboardingTips;
        this.clDownloadTips = clDownloadTips;
        this.clFilesMenuTips = clFilesMenuTips;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDialogOnboardingBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with attachToRoot false and added afterwards, so it is returned as
        // the root instead of parent. Passing true for attachToParent requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_dialog_onboarding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDialogOnboardingBinding bind(@NonNull View rootView) {
        // The layout's root must be a FrameLayout, or this cast throws ClassCastException.
        return new FragmentDialogOnboardingBinding((FrameLayout) rootView,
                rootView.findViewById(R.id.btn_onboarding_logo_next),
                rootView.findViewById(R.id.btn_link_tips),
                rootView.findViewById(R.id.btn_files_navigation_tips),
                rootView.findViewById(R.id.btn_download_tips),
                rootView.findViewById(R.id.btn_files_menu_tips),
                rootView.findViewById(R.id.iv_onboarding_player_touch),
                rootView.findViewById(R.id.tv_onboarding_player),
                rootView.findViewById(R.id.bottom_navigation_bar),
                rootView.findViewById(R.id.tv_url),
                rootView.findViewById(R.id.cl_link_tips),
                rootView.findViewById(R.id.cl_files_navigation_tips),
                rootView.findViewById(R.id.cl_onboarding_logo),
                rootView.findViewById(R.id.cl_onboarding_tips),
                rootView.findViewById(R.id.cl_download_tips),
                rootView.findViewById(R.id.cl_files_menu_tips));
    }
}
