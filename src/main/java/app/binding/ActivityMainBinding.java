package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import q1.ViewBinding;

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
  public final ImageView fragmentImage;



  /**
   * Only root, bottomNavigation and fragmentImage are kept; the other views passed in are accepted
   * so callers can supply the full layout, but no field holds them.
   */
  public ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull BottomNavigationView bottomNavigation,
  @NonNull LinearLayout emailverif, @NonNull FragmentContainerView nav,
                              @NonNull FragmentContainerView nav2, @NonNull ImageView name, @NonNull ImageView fragmentImage,
                              @NonNull LinearLayout ussd, @NonNull TextView account,
                              @NonNull TextView managementTv, @NonNull TextView message) {
    // getRoot returns this field, so it must be the layout's top-level view.
    this.root = rootView; // ссылка на главный констреинт лаяут
    this.bottomNavigation = bottomNavigation;
    this.fragmentImage = fragmentImage;




  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }




}
