/*
 * Routes clicks for seven unrelated screens through one listener class. Each constructor stores a
 * kind code, an owner object and an argument, and onClick switches on the kind to cast both back
 * to their real types and run that screen's action. The actions open a browser page from the
 * clipboard dialog, compose a support email, forward list item clicks with their position, apply a
 * chosen sort order, and recheck the storage permission. All three fields are final, so a
 * listener's behaviour is fixed when it is built.
 */
package app.home;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.base.BaseViewHolder;

import app.analytics.AnalyticsManager;

import breadcrumbs.BreadCrumbsViewHolder;

import app.browser.BrowserFragment;

import androidx.core.os.BundleKt;

import kotlin.collections.MapsKt;

import com.example.savefromNew.R;
import com.example.savefromNew.files.sort.SortPresenter;
import com.example.savefromNew.main.MainActivity;

import androidx.core.content.ContextCompat;

import app.files.adapter.GridFileItem;
import app.files.adapter.GridFileViewHolder;
import app.files.adapter.LinearFileItem;
import app.files.adapter.LinearFileViewHolder;

import kotlin.jvm.functions.Function2;

import app.files.SortType;

import app.preferences.PreferencesManager;


import kotlin.jvm.internal.Ref;

import app.settings.SettingsDialogFragment;

import app.files.sort.SortBottomSheet;

import kotlin.Pair;

public final class ClipboardPasteListener implements View.OnClickListener {
   // Selects which click handler runs; set by the constructor used.
   public final int kind;
   /**
    * The object the action works on. Its real type is set by the constructor that stored kind, and
    * onClick casts it to that type, so a kind paired with any other owner type would throw
    * ClassCastException.
    */
   public final Object owner;
   /**
    * The data the action needs, such as the url, the clicked item, the sort type or the activity;
    * it is cast the same way as owner.
    */
   public final Object argument;

   @Override
   public final void onClick(View view) {
      // Kind 6 has no case of its own and is handled by default, the storage permission dialog.
      switch (this.kind) {
         case 0: {
            ClipboardDialogFragment dialog = (ClipboardDialogFragment)this.owner;
            String url = (String)this.argument;
            ClipboardDialogFragment.Companion companion = ClipboardDialogFragment.Companion;
            // The new browser page gets the clipboard url in its arguments under "argument_url".
            Fragment fragment = new BrowserFragment();
            fragment.setArguments(BundleKt.bundleOf(new Pair<>("argument_url", url)));
            // The dialog is dismissed first; the browser page then replaces whatever is in
            // child_fragment_container of the dialog's parent fragment manager.
            dialog.dismiss();
            FragmentManager parentFragmentManager = dialog.getParentFragmentManager();
            FragmentTransaction transaction = parentFragmentManager.beginTransaction();
            // The same slide pair is given for enter/exit and for pop enter/pop exit, so going
            // back animates the same way.
            transaction.setCustomAnimations(R.anim.slide_in, R.anim.slide_out, R.anim.slide_in, R.anim.slide_out);
            transaction.replace(R.id.child_fragment_container, fragment, null);
            // Putting the replacement on the back stack lets Back return to the page that was
            // shown before.
            transaction.addToBackStack(null);
            transaction.commit();
            return;
         }
         case 1: {
            Fragment settingsFragment = (SettingsDialogFragment)this.owner;
            Ref.ObjectRef enabledFeatures = (Ref.ObjectRef)this.argument;
            SettingsDialogFragment.Companion companion = SettingsDialogFragment.Companion;

            // Only ActivityNotFoundException is caught, for when no installed app can handle the
            // mailto intent; it is reported with a toast.
            try {
               Context context = settingsFragment.getContext();
               // A detached fragment has no context, and then the click does nothing, with no mail
               // and no toast.
               if (context != null) {
                  Intent intent = new Intent("android.intent.action.SENDTO");
                  intent.setData(Uri.parse("mailto:"));
                  intent.putExtra("android.intent.extra.EMAIL", new String[]{settingsFragment.getString(R.string.settings_support_email)});
                  // The subject format string is filled with the app name, a version string, the
                  // OS release and the manufacturer joined to the model with no separator, so
                  // manufacturer "Acme" and model "X1" give "AcmeX1".
                  String subject = context.getString(R.string.settings_support_subject, context.getString(R.string.app_name), "2.2.5.1", Build.VERSION.RELEASE, Build.MANUFACTURER + Build.MODEL);
                  // enabledFeatures is a mutable holder read at click time, so any change to its
                  // element after this listener was built still shows in the subject.
                  intent.putExtra("android.intent.extra.SUBJECT", subject + enabledFeatures.element);
                  Intent mailIntent = intent.addFlags(524288);
                  settingsFragment.startActivity(mailIntent);
               }
            } catch (ActivityNotFoundException e) {
               Toast.makeText(settingsFragment.getContext(), R.string.settings_app_not_found, 0).show();
            }

            return;
         }
         case 2: {
            BaseViewHolder holder = (BreadCrumbsViewHolder)this.owner;
            String item = (String)this.argument;
            // With no handler set the click is ignored.
            Function2 onItemClick = holder.onItemClick;
            if (onItemClick != null) {
               Pair[] extras = new Pair[1];
               // The position is read when the click happens, not when the holder was bound, so it
               // matches the holder's current place in the list.
               Integer position = holder.getItemPosition();
               extras[0] = new Pair<>("item_position", position);
               onItemClick.invoke(item, BundleKt.bundleOf(extras));
            }

            return;
         }
         case 3: {
            // Same flow as the breadcrumb case, but passing a grid item.
            BaseViewHolder holder = (GridFileViewHolder)this.owner;
            GridFileItem item = (GridFileItem)this.argument;
            Function2 onItemClick = holder.onItemClick;
            if (onItemClick != null) {
               Pair[] extras = new Pair[1];
               Integer position = holder.getItemPosition();
               extras[0] = new Pair<>("item_position", position);
               onItemClick.invoke(item, BundleKt.bundleOf(extras));
            }

            return;
         }
         case 4: {
            // Same flow again, for a linear-list item.
            BaseViewHolder holder = (LinearFileViewHolder)this.owner;
            LinearFileItem item = (LinearFileItem)this.argument;
            Function2 onItemClick = holder.onItemClick;
            if (onItemClick != null) {
               Pair[] extras = new Pair[1];
               Integer position = holder.getItemPosition();
               extras[0] = new Pair<>("item_position", position);
               onItemClick.invoke(item, BundleKt.bundleOf(extras));
            }

            return;
         }
         case 5: {
            SortBottomSheet sheet = (SortBottomSheet)this.owner;
            SortType sortType = (SortType)this.argument;
            SortPresenter presenter = sheet.getPresenter();
            // Unchecking every option before checking the chosen one leaves exactly one option
            // shown as checked.
            presenter.getViewState().uncheckAll();
            presenter.getViewState().checkSortOption(sortType);
            PreferencesManager preferencesManager = presenter.preferencesManager;
            // The sort type is saved by its enum name, so renaming a SortType constant changes the
            // stored value. apply() writes to disk in the background but updates the in-memory
            // preferences at once, so the label update below already sees the new value.
            SharedPreferences.Editor editor = preferencesManager.sharedPreferences.edit();
            editor.putString("pref_sorting_key", sortType.name());
            editor.apply();
            presenter.getViewState().updateSortLabel();
            presenter.getViewState().dismissSheet();
            AnalyticsManager analyticsManager = presenter.analyticsManager;
            String sortName = sortType.name();
            // Logs the chosen sort by its enum name under "sort_type".
            analyticsManager.logEvent("files_sort_method", MapsKt.mapOf(new Pair<>("sort_type", sortName)));
            return;
         }
         default: {
            AlertDialog dialog = (AlertDialog)this.owner;
            MainActivity activity = (MainActivity)this.argument;
            MainActivity.Companion companion = MainActivity.Companion;
            // The check uses the dialog's context. While the permission is not granted the dialog
            // stays open, so the user can come back from settings and tap again; once it is
            // granted, the dialog is dismissed and the activity is told.
            if (ContextCompat.checkSelfPermission(dialog.getContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != 0) {
               // Permission still missing: open the app's system settings page.
               Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
               // Builds a package URI from this app's package name, so the settings screen opens
               // on this app's page.
               intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
               activity.startActivity(intent);
            } else {
               dialog.dismiss();
               activity.onStoragePermissionGranted();
            }

            return;
         }
      }
   }

   /**
    * Each constructor fixes the kind that its owner and argument types need: 0 clipboard dialog, 1
    * settings, 2 breadcrumbs, 3 grid item, 4 linear item, 5 sort option, 6 permission dialog.
    */
   public ClipboardPasteListener(AlertDialog dialog, MainActivity activity) {
      this.kind = 6;
      this.owner = dialog;
      this.argument = activity;
   }

   public ClipboardPasteListener(BreadCrumbsViewHolder holder, String item) {
      this.kind = 2;
      this.owner = holder;
      this.argument = item;
   }

   public ClipboardPasteListener(SortBottomSheet sheet, SortType sortType) {
      this.kind = 5;
      this.owner = sheet;
      this.argument = sortType;
   }

   public ClipboardPasteListener(GridFileViewHolder holder, GridFileItem item) {
      this.kind = 3;
      this.owner = holder;
      this.argument = item;
   }

   public ClipboardPasteListener(LinearFileViewHolder holder, LinearFileItem item) {
      this.kind = 4;
      this.owner = holder;
      this.argument = item;
   }

   public ClipboardPasteListener(ClipboardDialogFragment dialog, String url) {
      this.kind = 0;
      this.owner = dialog;
      this.argument = url;
   }

   public ClipboardPasteListener(SettingsDialogFragment fragment, Ref.ObjectRef enabledFeatures) {
      this.kind = 1;
      this.owner = fragment;
      this.argument = enabledFeatures;
   }
}
