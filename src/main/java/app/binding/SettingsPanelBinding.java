/*
 * Binds views of a settings panel supplied by the caller: the root, three dividers and five row
 * layouts go into final fields, and getRoot returns the root. The binding looks nothing up, so
 * callers get exactly the objects they passed.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SettingsPanelBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final View lastdivider, thirdDivider, topdivider;

  @NonNull
  public final LinearLayout adVersion, conversion, parsing, settingsItemTv, tvVersion;

  public SettingsPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout constraintLayout,
                               @NonNull View lastdivider, @NonNull View thirdDivider, @NonNull View topdivider,
                               @NonNull ImageView ivAd, @NonNull ImageView ivConversion, @NonNull ImageView ivParsing,
                               @NonNull ImageView ivSettings, @NonNull ImageView ivVersion, @NonNull ImageView ivExtra,
                               @NonNull LinearLayout adVersion, @NonNull LinearLayout conversion,
                               @NonNull LinearLayout parsing, @NonNull LinearLayout settingsItemTv,
                               @NonNull LinearLayout tvVersion, @NonNull TextView adVersionTv,
                               @NonNull TextView appVersionTv, @NonNull TextView conversionTv, @NonNull TextView parsingTv,
                               @NonNull TextView settingsTv) {
    this.root = rootView;
    // Dividers and rows keep the names of their constructor parameters, including the lower-case
    // lastdivider and topdivider, so each field is the argument with the same name.
    this.lastdivider = lastdivider;
    this.thirdDivider = thirdDivider;
    this.topdivider = topdivider;
    this.adVersion = adVersion;
    this.conversion = conversion;
    this.parsing = parsing;
    this.settingsItemTv = settingsItemTv;
    this.tvVersion = tvVersion;

  }

  @Override
  @NonNull
  public View getRoot() {
    return root;
  }

}
