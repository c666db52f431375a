/*
 * Moxy view state standing between the presenter and any attached ImagesView instances. Each view
 * method wraps its arguments in a command, gives it to the command queue's beforeApply, forwards
 * the call to every attached view, then calls afterApply. The strategy class of each command
 * decides how the queue treats it: OneExecutionStateStrategy commands wait in the queue and are
 * dropped once executed, while AddToEndSingleStrategy commands replace earlier ones of the same
 * class and stay for replay. The inner command classes repeat the same call through apply on a
 * view that attaches later.
 */
package gallery;

import java.util.Iterator;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ImagesViewState extends MvpViewState<ImagesView> implements ImagesView {
   /**
    * Pattern shared by every method below: the command is recorded before the view check, so with
    * no view attached it stays queued and reaches a view that attaches later.
    */
   @Override
   public void shareFiles(List<String> files) {
      ImagesViewState.ShowSharingDialogCommand command = new ImagesViewState.ShowSharingDialogCommand(files);
      this.viewCommands.beforeApply(command);
      // Returning here skips afterApply, which keeps a one-shot command pending instead of marking
      // it executed.
      if(this.hasNotView()) {
         return;
      }

      // Every attached view gets the same list reference that the command holds.
      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).shareFiles(files);
      }

      // Under the one-execution strategy this removes the command, so a view attaching later does
      // not open the share again.
      this.viewCommands.afterApply(command);
   }

   /**
    * Queued as a one-shot, so a value sent while detached is applied once on attach and not kept
    * as lasting state.
    */
   @Override
   public void showEmptyState(boolean visible) {
      ImagesViewState.ShowEmptyDataMessageCommand command = new ImagesViewState.ShowEmptyDataMessageCommand(visible);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).showEmptyState(visible);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Grid and list use two command classes under AddToEndSingleStrategy; each keeps only its
    * newest copy, so repeated toggles do not pile up in the queue.
    */
   @Override
   public void showGrid() {
      ImagesViewState.SetGridLayoutCommand command = new ImagesViewState.SetGridLayoutCommand();
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).showGrid();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * Kept under AddToEndSingleStrategy, so a newly attached view is shown only the latest loading
    * value.
    */
   @Override
   public void showLoading(boolean visible) {
      ImagesViewState.ShowLoadingCommand command = new ImagesViewState.ShowLoadingCommand(visible);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).showLoading(visible);
      }

      this.viewCommands.afterApply(command);
   }

   @Override
   public void showList() {
      ImagesViewState.SetLinearLayoutCommand command = new ImagesViewState.SetLinearLayoutCommand();
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).showList();
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * The command stores these as title, isVisible and isSelectedAll in that order, so active maps
    * to isVisible and hide maps to isSelectedAll.
    */
   @Override
   public void showTitleAndActions(String title, boolean active, boolean hide) {
      ImagesViewState.SetToolbarMenuCommand command = new ImagesViewState.SetToolbarMenuCommand(title, active, hide);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).showTitleAndActions(title, active, hide);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * The title text becomes the command's message field; the file list is passed through as given.
    */
   @Override
   public void showConfirmDialog(String title, List<String> files) {
      ImagesViewState.ShowDeleteDialogCommand command = new ImagesViewState.ShowDeleteDialogCommand(title, files);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).showConfirmDialog(title, files);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * One-shot, so opening an image is not repeated when a view re-attaches after it already ran.
    */
   @Override
   public void openImage(int position) {
      ImagesViewState.OpenImageCommand command = new ImagesViewState.OpenImageCommand(position);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).openImage(position);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * item is an untyped Object; views receive it unchanged together with the position and
    * transaction flag.
    */
   @Override
   public void updateItem(Object item, int position, boolean transaction) {
      ImagesViewState.UpdateAdapterItemCommand command = new ImagesViewState.UpdateAdapterItemCommand(item, position, transaction);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).updateItem(item, position, transaction);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * As a one-shot command, a list that has already been delivered is not replayed to a view that
    * attaches afterwards.
    */
   @Override
   public void updateItems(List<?> items, int itemsOnScreen, boolean move) {
      ImagesViewState.UpdateAdapterItemsCommand command = new ImagesViewState.UpdateAdapterItemsCommand(items, itemsOnScreen, move);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).updateItems(items, itemsOnScreen, move);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * dateText and menuRes land in the command's nameFile and metaRes fields, and apply passes them
    * back in the same positions.
    */
   @Override
   public void showFileInfo(String title, String path, String dateText, int menuRes) {
      ImagesViewState.ShowBottomDialogCommand command = new ImagesViewState.ShowBottomDialogCommand(title, path, dateText, menuRes);
      this.viewCommands.beforeApply(command);
      if(this.hasNotView()) {
         return;
      }

      Iterator<ImagesView> iterator = this.views.iterator();

      while(iterator.hasNext()) {
         ((ImagesView)iterator.next()).showFileInfo(title, path, dateText, menuRes);
      }

      this.viewCommands.afterApply(command);
   }

   /**
    * For each command, the first constructor argument is its tag string and the second is the
    * strategy class the queue consults in beforeApply and afterApply.
    */
   public class ShowSharingDialogCommand extends ViewCommand<ImagesView> {
      public final List<String> files;

      public ShowSharingDialogCommand(List<String> files) {
         super("showSharingDialog", OneExecutionStateStrategy.class);
         this.files = files;
      }

      @Override
      public void apply(ImagesView view) {
         view.shareFiles(this.files);
      }
   }

   public class OpenImageCommand extends ViewCommand<ImagesView> {
      public final int position;

      public OpenImageCommand(int position) {
         super("openImage", OneExecutionStateStrategy.class);
         this.position = position;
      }

      @Override
      public void apply(ImagesView view) {
         view.openImage(this.position);
      }
   }

   /**
    * Field names differ from the view method's parameters, but apply keeps the order title, path,
    * nameFile, metaRes.
    */
   public class ShowBottomDialogCommand extends ViewCommand<ImagesView> {
      public final int metaRes;
      public final String nameFile;
      public final String path;
      public final String title;

      public ShowBottomDialogCommand(String title, String path, String nameFile, int metaRes) {
         super("showBottomDialog", OneExecutionStateStrategy.class);
         this.title = title;
         this.path = path;
         this.nameFile = nameFile;
         this.metaRes = metaRes;
      }

      @Override
      public void apply(ImagesView view) {
         view.showFileInfo(this.title, this.path, this.nameFile, this.metaRes);
      }
   }

   public class ShowDeleteDialogCommand extends ViewCommand<ImagesView> {
      public final List<String> files;
      public final String message;

      public ShowDeleteDialogCommand(String message, List<String> files) {
         super("showDeleteDialog", OneExecutionStateStrategy.class);
         this.message = message;
         this.files = files;
      }

      @Override
      public void apply(ImagesView view) {
         view.showConfirmDialog(this.message, this.files);
      }
   }

   public class SetToolbarMenuCommand extends ViewCommand<ImagesView> {
      public final boolean isSelectedAll;
      public final boolean isVisible;
      public final String title;

      public SetToolbarMenuCommand(String title, boolean isVisible, boolean isSelectedAll) {
         super("setToolbarMenu", OneExecutionStateStrategy.class);
         this.title = title;
         this.isVisible = isVisible;
         this.isSelectedAll = isSelectedAll;
      }

      @Override
      public void apply(ImagesView view) {
         view.showTitleAndActions(this.title, this.isVisible, this.isSelectedAll);
      }
   }

   /**
    * Carries no data; its class alone identifies it to AddToEndSingleStrategy.
    */
   public class SetGridLayoutCommand extends ViewCommand<ImagesView> {
      public SetGridLayoutCommand() {
         super("setGridLayout", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(ImagesView view) {
         view.showGrid();
      }
   }

   public class SetLinearLayoutCommand extends ViewCommand<ImagesView> {
      public SetLinearLayoutCommand() {
         super("setLinearLayout", AddToEndSingleStrategy.class);
      }

      @Override
      public void apply(ImagesView view) {
         view.showList();
      }
   }

   public class ShowEmptyDataMessageCommand extends ViewCommand<ImagesView> {
      public final boolean isVisible;

      public ShowEmptyDataMessageCommand(boolean isVisible) {
         super("showEmptyDataMessage", OneExecutionStateStrategy.class);
         this.isVisible = isVisible;
      }

      @Override
      public void apply(ImagesView view) {
         view.showEmptyState(this.isVisible);
      }
   }

   public class ShowLoadingCommand extends ViewCommand<ImagesView> {
      public final boolean isActive;

      public ShowLoadingCommand(boolean isActive) {
         super("showLoading", AddToEndSingleStrategy.class);
         this.isActive = isActive;
      }

      @Override
      public void apply(ImagesView view) {
         view.showLoading(this.isActive);
      }
   }

   /**
    * file keeps whatever item object the presenter passed, without a cast.
    */
   public class UpdateAdapterItemCommand extends ViewCommand<ImagesView> {
      public final Object file;
      public final int position;
      public final boolean transaction;

      public UpdateAdapterItemCommand(Object file, int position, boolean transaction) {
         super("updateAdapterItem", OneExecutionStateStrategy.class);
         this.file = file;
         this.position = position;
         this.transaction = transaction;
      }

      @Override
      public void apply(ImagesView view) {
         view.updateItem(this.file, this.position, this.transaction);
      }
   }

   public class UpdateAdapterItemsCommand extends ViewCommand<ImagesView> {
      public final List<?> files;
      public final int itemsOnScreen;
      public final boolean move;

      public UpdateAdapterItemsCommand(List<?> files, int itemsOnScreen, boolean move) {
         super("updateAdapterItems", OneExecutionStateStrategy.class);
         this.files = files;
         this.itemsOnScreen = itemsOnScreen;
         this.move = move;
      }

      @Override
      public void apply(ImagesView view) {
         view.updateItems(this.files, this.itemsOnScreen, this.move);
      }
   }
}
