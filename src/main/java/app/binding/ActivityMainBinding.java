/*
 * Gives code typed handles to the views of the activity_main layout, so callers don't look each
 * one up by id. inflate builds the view tree from that layout and hands it to bind, which casts
 * the root to ConstraintLayout and fetches five more views by id; the constructor stores them in
 * public final fields. Two pairs of fields point at one object each: root and clRoot are the same
 * layout, and bottomNavigation and bottomNavigationBar are the same bar.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.example.savefromNew.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

/**
 * Таким способом можно автоматически привязывать разметку к коду путем биндинга views
 * чтобы не искать каждый раз ресурсы
 * Вместо findViewById
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final BottomNavigationView bottomNavigation;

  @NonNull
  public final BottomNavigationView bottomNavigationBar;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clCopyTitle;

  @NonNull
  public final FragmentContainerView fcFragmentContainer;

  @NonNull
  public final FragmentContainerView fcMediaPlayerContainer;

  @NonNull
  public final ImageView imageViewCloseCopyMode;

  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigationBar,
                              @NonNull ConstraintLayout clCopyTitle, @NonNull FragmentContainerView fcFragmentContainer,
                              @NonNull FragmentContainerView fcMediaPlayerContainer,
                              @NonNull ImageView imageViewCloseCopyMode) {
    this.root = rootView; // ссылка на главный констреинт лаяут
    this.clRoot = rootView;
    this.bottomNavigation = bottomNavigationBar;
    this.bottomNavigationBar = bottomNavigationBar;
    this.clCopyTitle = clCopyTitle;
    this.fcFragmentContainer = fcFragmentContainer;
    this.fcMediaPlayerContainer = fcMediaPlayerContainer;
    this.imageViewCloseCopyMode = imageViewCloseCopyMode;
  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
    // Inflating with false returns the layout's own root; with true, LayoutInflater would return
    // the parent instead, which bind could not cast. The view is added by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The cast runs at runtime: a root that is not a ConstraintLayout throws ClassCastException.
    // Each view found by id takes the type of its constructor parameter, so arguments are matched
    // by position, and bottom_navigation_bar feeds both navigation fields.
    return new ActivityMainBinding((ConstraintLayout) rootView,
        rootView.findViewById(R.id.bottom_navigation_bar),
        rootView.findViewById(R.id.cl_copy_title),
        rootView.findViewById(R.id.fc_fragment_container),
        rootView.findViewById(R.id.fc_media_player_container),
        rootView.findViewById(R.id.image_view_close_copy_mode));
  }
}
