/*
 * Handles clicks on the home screen. Kind 0 asks the presenter's view state to show the tutorial.
 * Any other kind maps the clicked view's id to one of five fixed site URLs, opens that URL through
 * the view state and logs the click by domain. Both paths do nothing when the presenter's
 * allowClick returns false.
 */
package app.home;

import android.view.View;

import app.analytics.AnalyticsManager;

import kotlin.collections.MapsKt;

import com.example.savefromNew.R;
import com.example.savefromNew.browser.home.HomePresenter;

import app.util.CommonExtensionsKt;


import kotlin.Pair;

public final class HomeClickListener implements View.OnClickListener {
   // 0 opens the tutorial; any other value handles the site shortcut icons.
   public final int kind;
   public final HomeFragment fragment;

   @Override
   public final void onClick(View view) {
      String url;
      switch (this.kind) {
         case 0: {
            HomeFragment homeFragment = this.fragment;
            // The presenter is fetched from the fragment on each click rather than kept in a
            // field.
            HomePresenter presenter = homeFragment.getPresenter();
            if (presenter.allowClick()) {
               presenter.getViewState().showTutorial();
            }

            return;
         }
         default: {
            HomeFragment homeFragment = this.fragment;
            HomePresenter presenter = homeFragment.getPresenter();
            int id = view.getId();
            // allowClick is checked before the id lookup, so a refused click neither opens a page
            // nor logs.
            if (!presenter.allowClick()) {
               return;
            }

            switch (id) {
               case R.id.ll_facebook:
                  url = "https://m.facebook.com";
                  break;
               case R.id.ll_instagram:
                  url = "https://instagram.com";
                  break;
               case R.id.ll_twitter:
                  url = "https://twitter.com";
                  break;
               case R.id.ll_vimeo:
                  url = "https://vimeo.com";
                  break;
               case R.id.ll_youtube:
                  url = "https://youtube.com";
                  break;
               // An id outside the five shortcuts returns before anything is opened or logged.
               default:
                  return;
            }

            presenter.getViewState().openBrowser(url);
            AnalyticsManager analyticsManager = presenter.analyticsManager;
            // The domain comes from getSourceName applied to the chosen URL and is logged as the
            // "domain" parameter of "main_screen_icons_click".
            String domain = CommonExtensionsKt.getSourceName(url);
            analyticsManager.logEvent("main_screen_icons_click", MapsKt.mapOf(new Pair<>("domain", domain)));
            return;
         }
      }
   }

   /**
    * Unlike the other listener, the kind is passed in by the caller here.
    */
   public HomeClickListener(HomeFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }
}
