/*
 * Records each menu command the presenter issues so Moxy can replay it to views that attach later,
 * and forwards it at once to any views already attached. Each FilesMenuView method builds a
 * matching ViewCommand, hands it to viewCommands.beforeApply, and stops there if no view is
 * attached. Otherwise it calls the same method on every view in views, then calls afterApply. Each
 * command's strategy decides what stays queued: dialogs and hiding run once, while convert, the
 * convert button and select results keep only their latest copy for replay.
 */
package app.files.menu;

import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class FilesMenuViewState
      extends MvpViewState<FilesMenuView>
        implements FilesMenuView {

      public class ConvertCommand
            extends ViewCommand<FilesMenuView> {

        public final int tabIndex;

        public final String requestKey;

        public ConvertCommand(int tabIndex, String requestKey) {

            // AddToEndSingleStrategy drops any earlier queued command of this kind and appends
            // this one, so a view that attaches later replays only the latest convert call.
            super("convert", AddToEndSingleStrategy.class);

            this.tabIndex = tabIndex;

            this.requestKey = requestKey;

        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.convert(this.tabIndex, this.requestKey);
        }

    }



      /**
       * Queued with AddToEndSingleStrategy, so a reattached view gets the most recent visibility
       * setting rather than every change.
       */
      public class DisplayConvertButtonCommand
            extends ViewCommand<FilesMenuView> {

        public final boolean visible;

        public DisplayConvertButtonCommand(boolean visible) {

            super("displayConvertButton", AddToEndSingleStrategy.class);

            this.visible = visible;

        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.displayConvertButton(this.visible);
        }

    }



      /**
       * Carries no data; the strategy alone decides when it runs.
       */
      public class HideDialogCommand
            extends ViewCommand<FilesMenuView> {

        public HideDialogCommand() {

            // OneExecutionStateStrategy keeps this command only until a view has run it, so a view
            // attaching later does not close its dialog again.
            super("hideDialog", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.hideDialog();
        }

    }



      public class HideSharingCommand
          extends ViewCommand<FilesMenuView> {

        public HideSharingCommand() {

            super("hideSharing", OneExecutionStateStrategy.class);

        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.hideSharing();
        }

    }



      /**
       * Replays with the int and key exactly as sendResultSelect received them; only the latest
       * select command stays queued.
       */
      public class SendResultSelectCommand
          extends ViewCommand<FilesMenuView> {

        public final int tabIndex;

        public final String requestKey;

        public SendResultSelectCommand(int tabIndex, String requestKey) {

            super("sendResultSelect", AddToEndSingleStrategy.class);

            this.tabIndex = tabIndex;

            this.requestKey = requestKey;

        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.sendResultSelect(this.tabIndex, this.requestKey);
        }

    }



      public class ShowDeleteDialogCommand
          extends ViewCommand<FilesMenuView> {

        public final String fileName;

        public final List<String> paths;

        public final String requestKey;

        public ShowDeleteDialogCommand(String fileName, List<String> paths, String requestKey) {

            // A delete dialog requested while no view is attached waits in the queue and is shown
            // once when a view attaches; after that it is not shown again on reattach.
            super("showDeleteDialog", OneExecutionStateStrategy.class);

            this.fileName = fileName;

            this.paths = paths;

            this.requestKey = requestKey;

        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.showDeleteDialog(this.fileName, this.paths, this.requestKey);
        }

    }



      /**
       * Stores all four rename arguments unchanged so a deferred replay shows the same dialog as a
       * direct call.
       */
      public class ShowRenameDialogCommand
          extends ViewCommand<FilesMenuView> {

        public final String fileName;

        public final String filePath;

        public final int tabIndex;

        public final String requestKey;

        public ShowRenameDialogCommand(String fileName, String filePath, int tabIndex, String requestKey) {

            super("showRenameDialog", OneExecutionStateStrategy.class);

            this.fileName = fileName;

            this.filePath = filePath;

            this.tabIndex = tabIndex;

            this.requestKey = requestKey;

        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.showRenameDialog(this.fileName, this.filePath, this.tabIndex, this.requestKey);
        }

    }



      /**
       * Runs once like the other dialogs; the path list is kept as given, not copied.
       */
      public class ShowSharingDialogCommand
          extends ViewCommand<FilesMenuView> {

        public final List<String> paths;

        public final String requestKey;

        public ShowSharingDialogCommand(List<String> paths, String requestKey) {
            super("showSharingDialog", OneExecutionStateStrategy.class);
            this.paths = paths;
            this.requestKey = requestKey;
        }

        @Override
        public void apply(FilesMenuView filesmenuview) {
            filesmenuview.showSharingDialog(this.paths, this.requestKey);
        }

    }

  @Override
  public void showDeleteDialog(String fileName, List<String> paths, String requestKey) {

    FilesMenuViewState.ShowDeleteDialogCommand showDeleteDialogCommand = new FilesMenuViewState.ShowDeleteDialogCommand(fileName, paths, requestKey);
    // beforeApply queues the command first, so it is recorded even when no view is attached.
    this.viewCommands.beforeApply(showDeleteDialogCommand);

    // With no attached view the method returns before afterApply, leaving the command queued until
    // a view attaches.
    if (this.hasNotView()) {
      return;
    }

    // Attached views are called directly rather than through apply; the command object serves only
    // the queue.
    for (FilesMenuView filesMenuView : this.views) {
      filesMenuView.showDeleteDialog(fileName, paths, requestKey);
    }

    // afterApply lets the strategy drop a one-shot command now that every attached view has run
    // it.
    this.viewCommands.afterApply(showDeleteDialogCommand);
  }

  /**
   * Same queue-then-forward steps as showDeleteDialog, for the sharing dialog.
   */
  @Override
  public void showSharingDialog(List<String> paths, String requestKey) {

    FilesMenuViewState.ShowSharingDialogCommand showShareDialogCommand = new FilesMenuViewState.ShowSharingDialogCommand(paths, requestKey);
    this.viewCommands.beforeApply(showShareDialogCommand);

    if (this.hasNotView()) {
      return;
    }

    for (FilesMenuView filesMenuView : this.views) {
      filesMenuView.showSharingDialog(paths, requestKey);
    }

    this.viewCommands.afterApply(showShareDialogCommand);
  }

  /**
   * Same steps; the hide runs once and is not replayed to views that attach afterwards.
   */
  @Override
  public void hideSharing() {

    FilesMenuViewState.HideSharingCommand hideShareDialogCommand = new FilesMenuViewState.HideSharingCommand();
    this.viewCommands.beforeApply(hideShareDialogCommand);

    if (this.hasNotView()) {
      return;
    }

    for (FilesMenuView filesMenuView : this.views) {
      filesMenuView.hideSharing();
    }

    this.viewCommands.afterApply(hideShareDialogCommand);
  }

  /**
   * Same steps, but the convert command stays queued for replay, replacing any earlier one.
   */
  @Override
  public void convert(int tabIndex, String requestKey) {

    FilesMenuViewState.ConvertCommand convertCommand = new FilesMenuViewState.ConvertCommand(tabIndex, requestKey);
    viewCommands.beforeApply(convertCommand);

    if (hasNotView()) {
      return;
    }

    for (FilesMenuView filesMenuView : views) {
      filesMenuView.convert(tabIndex, requestKey);
    }

    viewCommands.afterApply(convertCommand);
  }

  /**
   * Same steps; only the latest visibility value remains queued.
   */
  @Override
  public void displayConvertButton(boolean display) {

    FilesMenuViewState.DisplayConvertButtonCommand displayConvertButtonCommand = new FilesMenuViewState.DisplayConvertButtonCommand(display);
    this.viewCommands.beforeApply(displayConvertButtonCommand);

    if (this.hasNotView()) {
      return;
    }

    for (FilesMenuView filesMenuView : this.views) {
      filesMenuView.displayConvertButton(display);
    }

    this.viewCommands.afterApply(displayConvertButtonCommand);
  }

  /**
   * Called by every menu action right after its own command, so both are queued in that order when
   * no view is attached.
   */
  @Override
  public void hideDialog() {

    FilesMenuViewState.HideDialogCommand hideDialogCommand = new FilesMenuViewState.HideDialogCommand();
    this.viewCommands.beforeApply(hideDialogCommand);

    if (this.hasNotView()) {
      return;
    }

    for (FilesMenuView filesMenuView : this.views) {
      filesMenuView.hideDialog();
    }

    this.viewCommands.afterApply(hideDialogCommand);
  }

  /**
   * Same steps; the value passed as position is stored in the command's tabIndex field.
   */
  @Override
  public void sendResultSelect(int position, String requestKey) {

    FilesMenuViewState.SendResultSelectCommand sendResultSelectCommand = new FilesMenuViewState.SendResultSelectCommand(position, requestKey);
    this.viewCommands.beforeApply(sendResultSelectCommand);

    if (this.hasNotView()) {
      return;
    }

    for (FilesMenuView filesMenuView : this.views) {
      filesMenuView.sendResultSelect(position, requestKey);
    }

    this.viewCommands.afterApply(sendResultSelectCommand);
  }

  /**
   * Same steps; a pending rename dialog is delivered once to the next view that attaches.
   */
  @Override
  public void showRenameDialog(String newName, String path, int position, String requestKey) {

    FilesMenuViewState.ShowRenameDialogCommand showRenameDialogCommand = new FilesMenuViewState.ShowRenameDialogCommand(newName, path, position, requestKey);
    this.viewCommands.beforeApply(showRenameDialogCommand);

    if (this.hasNotView()) {
      return;
    }

    for (FilesMenuView filesMenuView : this.views) {
      filesMenuView.showRenameDialog(newName, path, position, requestKey);
    }

    this.viewCommands.afterApply(showRenameDialogCommand);
  }
}
