/*
 * Acts as the Moxy view-state proxy for the home screen. Each HomeView call is wrapped in a
 * command object, recorded in viewCommands, forwarded to every attached view, and then reported
 * back so the command's strategy can keep or drop it. Commands recorded while no view is attached
 * are replayed when a view attaches, so the presenter can issue calls while the view is being
 * recreated. OneExecutionStateStrategy commands run once and are then dropped;
 * AddToEndSingleStrategy commands stay queued, and a newer one replaces the earlier one of the
 * same kind.
 */
package app.home;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class HomeViewState extends MvpViewState<HomeView> implements HomeView {
   @Override
   public void showClipboardDialog(String url) {
      HomeViewState.ShowClipboardDialogCommand command = new HomeViewState.ShowClipboardDialogCommand(url);
      // beforeApply comes before the hasNotView check, so the command is queued even with no view
      // attached. afterApply is then skipped, which leaves a one-shot command pending until a view
      // attaches and runs it.
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      // Every attached view gets the call, not just the most recent one.
      for (HomeView view : this.views) {
         view.showClipboardDialog(url);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showSettingsDialog() {
      HomeViewState.ShowSettingsDialogCommand command = new HomeViewState.ShowSettingsDialogCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HomeView view : this.views) {
         view.showSettingsDialog();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showTutorial() {
      HomeViewState.ShowTutorialCommand command = new HomeViewState.ShowTutorialCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HomeView view : this.views) {
         view.showTutorial();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void setVisibleTutorialButton(boolean visible) {
      // AddToEndSingle means repeated calls leave only the newest visibility queued, so a view
      // that attaches later gets just the last value.
      HomeViewState.SetTutorialButtonVisibleCommand command = new HomeViewState.SetTutorialButtonVisibleCommand(visible);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HomeView view : this.views) {
         view.setVisibleTutorialButton(visible);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void openBrowser(String url) {
      // Because openBrowser uses AddToEndSingle, the last url stays queued after it runs and is
      // applied again each time a view attaches.
      HomeViewState.OpenBrowserCommand command = new HomeViewState.OpenBrowserCommand(url);
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HomeView view : this.views) {
         view.openBrowser(url);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void clearEditText() {
      HomeViewState.ClearEditTextCommand command = new HomeViewState.ClearEditTextCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HomeView view : this.views) {
         view.clearEditText();
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void hideKeyboard() {
      HomeViewState.HideKeyboardCommand command = new HomeViewState.HideKeyboardCommand();
      this.viewCommands.beforeApply(command);
      if (this.hasNotView()) {
         return;
      }

      for (HomeView view : this.views) {
         view.hideKeyboard();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Each nested command passes a tag string named after its method plus a strategy class; apply
    * runs when the view state replays the queue to a view.
    */
   public class ClearEditTextCommand extends ViewCommand {
      public ClearEditTextCommand() {
         super("clearEditText", OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((HomeView) view).clearEditText();
      }
   }

   public class HideKeyboardCommand extends ViewCommand {
      public HideKeyboardCommand() {
         super("hideKeyboard", OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((HomeView) view).hideKeyboard();
      }
   }

   public class OpenBrowserCommand extends ViewCommand {
      /**
       * Holds the url so that a replay calls openBrowser with the same value as the original call.
       */
      public final String url;

      public OpenBrowserCommand(String url) {
         super("openBrowser", AddToEndSingleStrategy.class);
         this.url = url;
      }

      @Override
      public void apply(MvpView view) {
         ((HomeView) view).openBrowser(this.url);
      }
   }

   public class SetTutorialButtonVisibleCommand extends ViewCommand {
      /**
       * Holds the visibility so that a replay restores the last value that was set.
       */
      public final boolean visible;

      public SetTutorialButtonVisibleCommand(boolean visible) {
         super("setVisibleTutorialButton", AddToEndSingleStrategy.class);
         this.visible = visible;
      }

      @Override
      public void apply(MvpView view) {
         ((HomeView) view).setVisibleTutorialButton(this.visible);
      }
   }

   public class ShowClipboardDialogCommand extends ViewCommand {
      /**
       * Holds the url passed to showClipboardDialog, despite the field name, so that the queued
       * command can show the dialog later.
       */
      public final String text;

      public ShowClipboardDialogCommand(String text) {
         super("showClipboardDialog", OneExecutionStateStrategy.class);
         this.text = text;
      }

      @Override
      public void apply(MvpView view) {
         ((HomeView) view).showClipboardDialog(this.text);
      }
   }

   public class ShowSettingsDialogCommand extends ViewCommand {
      public ShowSettingsDialogCommand() {
         super("showSettingsDialog", OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((HomeView) view).showSettingsDialog();
      }
   }

   public class ShowTutorialCommand extends ViewCommand {
      public ShowTutorialCommand() {
         // One-shot, like the settings dialog, so the tutorial is not shown again when a view
         // reattaches after it has run.
         super("showTutorial", OneExecutionStateStrategy.class);
      }

      @Override
      public void apply(MvpView view) {
         ((HomeView) view).showTutorial();
      }
   }
}
