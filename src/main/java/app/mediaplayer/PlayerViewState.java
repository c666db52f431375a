/*
 * Records every command the presenter sends to the player screen and forwards it to each attached
 * PlayerView2, using Moxy's view state so that commands issued while no view is attached are not
 * lost. Each interface method wraps its arguments in a command object and hands it to
 * viewCommands.beforeApply so the strategy can queue it. It then returns early when no view is
 * attached; otherwise it calls the same method on every view and finishes with afterApply.
 * AddToEndSingleStrategy commands keep only their latest instance and are replayed to a newly
 * attached view; OneExecutionStateStrategy commands are delivered once and then dropped.
 */
package app.mediaplayer;

import moxy.MvpView;
import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

/**
 * Implements PlayerView2 itself, so the presenter can call view methods whether or not a view
 * exists; the class adds no fields, and the inherited views set and viewCommands queue hold its
 * state.
 */
public class PlayerViewState extends MvpViewState<PlayerView2> implements PlayerView2 {

    /**
     * Queued before the no-view check, so a view that attaches later still receives the audio
     * image; under the add-to-end-single strategy only the newest request survives.
     */
    @Override
    public void displayFullScreenPlayerAudioImage() {
        DisplayFullScreenPlayerAudioImageCommand command = new DisplayFullScreenPlayerAudioImageCommand();
        // beforeApply has to come first in every method here: placed after the early return, a
        // command sent with no view attached would never be stored for replay.
        this.viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.displayFullScreenPlayerAudioImage();
        }

        // afterApply lets the strategy react to delivery; this is where one-shot commands are
        // removed from the queue.
        this.viewCommands.afterApply(command);
    }

    /**
     * Opening the menu is one-shot: sent with no view attached, it waits in the queue, runs once
     * when a view attaches and is then dropped, so it does not reappear after every recreation.
     */
    @Override
    public void showPlayerMenu(final String title, final String fileName, final String str,
                               final int playListId, final boolean currentFormatIsVideo) {
        // The third argument travels through the command under the name imageUrlStr and is passed
        // back to the view in the same position.
        ShowPlayerMenuCommand command =
                new ShowPlayerMenuCommand(title, fileName, str, playListId, currentFormatIsVideo);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.showPlayerMenu(title, fileName, str, playListId, currentFormatIsVideo);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The prev-button state survives view recreation; calling this with true and then false while
     * detached leaves only the false command to replay.
     */
    @Override
    public void updateLandPlayerPrevButton(final boolean hasParent){
        UpdateLandPlayerPrevButtonCommand command =
                new UpdateLandPlayerPrevButtonCommand(hasParent);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.updateLandPlayerPrevButton(hasParent);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Closing runs once; a view created after the close has been delivered does not receive it
     * again from this queue.
     */
    @Override
    public void closePlayer() {
        ClosePlayerCommand command = new ClosePlayerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.closePlayer();
        }

        viewCommands.afterApply(command);
    }

    /**
     * All three flags are stored in one command, so a replay restores them as a set rather than
     * one at a time.
     */
    @Override
    public void setFullScreenVisibility(final boolean showControls,
                                        final boolean isFullScreen,
                                        final boolean hasParent){
        SetFullScreenVisibilityCommand command = new SetFullScreenVisibilityCommand(showControls, isFullScreen, hasParent);
        viewCommands.beforeApply(command);

        if (hasNotView()) return;

        for (PlayerView2 view : views) {
            view.setFullScreenVisibility(showControls, isFullScreen, hasParent);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The dialog request is one-shot, so recreating the view after it has been shown does not open
     * it again from the queue.
     */
    @Override
    public void showSpeedRateDialog(){
        ViewCommand<PlayerView2> command = new ShowSpeedRateDialogCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.showSpeedRateDialog();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The play/pause flag ends up in the command field named hasParent; only the last value sent
     * is replayed.
     */
    @Override
    public void updateLandPlayerPlayPauseButtons(final boolean playing){
        UpdateLandPlayerPlayPauseButtonsCommand command = new UpdateLandPlayerPlayPauseButtonsCommand(playing);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.updateLandPlayerPlayPauseButtons(playing);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-shot notice: the playlist hears about each track change once, and two changes made
     * while detached are both delivered when a view attaches.
     */
    @Override
    public void notifyPlayListOnCurrentTrackChanged(){
        NotifyPlayListOnCurrentTrackChangedCommand command = new NotifyPlayListOnCurrentTrackChangedCommand();
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.notifyPlayListOnCurrentTrackChanged();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Each collapse play click is delivered once; PlayerButtonListener sends it only while the
     * presenter's collapsed flag is true.
     */
    @Override
    public void collapsePlayClicked(){
        ViewCommand<PlayerView2> command = new CollapsePlayClickedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.collapsePlayClicked();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Works like the prev-button method: the newest hasNext value replaces any queued one and is
     * replayed to a new view.
     */
    @Override
    public void updateLandPlayerNextButton(final boolean hasNext){
        UpdateLandPlayerNextButtonCommand command =
                new UpdateLandPlayerNextButtonCommand(hasNext);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.updateLandPlayerNextButton(hasNext);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The next track's title is one-shot, so it is not redrawn from the queue after the view is
     * recreated.
     */
    @Override
    public void displayNextTrackTitle(String title){
        DisplayNextTrackTitleCommand command = new DisplayNextTrackTitleCommand(title);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.displayNextTrackTitle(title);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The speed rate arrives already formatted as a string; the latest string is kept for replay.
     */
    @Override
    public void updateDisplayingSpeedRate(final String speedRateStr){
        UpdateDisplayingSpeedRateCommand command = new UpdateDisplayingSpeedRateCommand(speedRateStr);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.updateDisplayingSpeedRate(speedRateStr);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Collapsing uses the replace-and-replay strategy, so a recreated view receives the collapse
     * again when it attaches.
     */
    @Override
    public void collapsePlayer() {
        ViewCommand<PlayerView2> command = new CollapsePlayerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.collapsePlayer();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Title and artist are replayed together; a later call with a different pair replaces the
     * earlier one.
     */
    @Override
    public void collapseSetTitle(final String title, final String artist) {
        CollapseSetTitleCommand command = new CollapseSetTitleCommand(title, artist);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.collapseSetTitle(title, artist);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Opening the playlist happens once per request; PlayerButtonListener triggers it through
     * getViewState() for action code 4.
     */
    @Override
    public void showPlayList() {
        ShowPlayListCommand command = new ShowPlayListCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.showPlayList();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The queued command holds the ExoPlayer reference, so the view state keeps that player object
     * reachable for replay until a newer command replaces it.
     */
    @Override
    public void initFullScreenPlayer(com.google.android.exoplayer2.ExoPlayer player) {
        InitFullScreenPlayerCommand command = new InitFullScreenPlayerCommand(player);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.initFullScreenPlayer(player);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Example: setCollapseVisibility(true, false) followed by (false, false) while detached leaves
     * only the second command, and a new view receives that one on attach.
     */
    @Override
    public void setCollapseVisibility(boolean progressVisible, boolean thumbVisible) {
        SetCollapseVisibilityCommand command = new SetCollapseVisibilityCommand(progressVisible, thumbVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.setCollapseVisibility(progressVisible, thumbVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayed with the latest orientation and file-type flags whenever a view attaches.
     */
    @Override
    public void changeUiByOrientationAndFileType(final boolean isLand, final boolean isAudio){
        ChangeUiByOrientationAndFileTypeCommand command =
                new ChangeUiByOrientationAndFileTypeCommand(isLand, isAudio);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.changeUiByOrientationAndFileType(isLand, isAudio);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Unlike changeUiByOrientationAndFileType, this is one-shot; its two arguments are stored in
     * fields named isLandscape and showPlayer and passed on in the same order.
     */
    @Override
    public void updateOrientation(final boolean isLand, final boolean isAudio){
        UpdateOrientationCommand command = new UpdateOrientationCommand(isLand, isAudio);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.updateOrientation(isLand, isAudio);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Onboarding is shown once per call and is not repeated from the queue after the view is
     * recreated.
     */
    @Override
    public void showOnboarding(){
        ViewCommand<PlayerView2> command = new ShowOnboardingCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.showOnboarding();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Setting up the collapsed player is one-shot, so this queue does not repeat the setup on a
     * recreated view.
     */
    @Override
    public void initCollapsePlayer() {
        ViewCommand<PlayerView2> command = new InitCollapsePlayerCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.initCollapsePlayer();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The full-screen counterpart of collapseSetTitle, with the same replace-and-replay behaviour.
     */
    @Override
    public void fullScreenSetTitle(final String title, final String artist) {
        FullScreenSetTitleCommand command = new FullScreenSetTitleCommand(title, artist);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.fullScreenSetTitle(title, artist);
        }

        viewCommands.afterApply(command);
    }

    /**
     * One-shot even though it carries a flag: a view recreated after delivery does not get the
     * banner state back from this queue.
     */
    @Override
    public void setBannerVisibility(boolean isVisible) {
        ViewCommand<PlayerView2> command = new SetBannerVisibilityCommand(isVisible);
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.setBannerVisibility(isVisible);
        }

        viewCommands.afterApply(command);
    }

    /**
     * Replayed, so a newly attached view draws the collapsed image again.
     */
    @Override
    public void displayCollapseImage() {
        DisplayCollapseImageCommand command = new DisplayCollapseImageCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.displayCollapseImage();
        }

        viewCommands.afterApply(command);
    }

    /**
     * Takes the raw visibility int that PlayerVisibilityListener receives from the ExoPlayer
     * control view, together with two flags; only the newest triple is kept.
     */
    @Override
    public void setFullScreenTopBarVisibility(final int visibility,
                                              final boolean isFullScreen,
                                              final boolean isLandscape){
        SetFullScreenTopBarVisibilityCommand command =
                new SetFullScreenTopBarVisibilityCommand(visibility, isFullScreen, isLandscape);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.setFullScreenTopBarVisibility(visibility, isFullScreen, isLandscape);
        }

        viewCommands.afterApply(command);
    }

    /**
     * The pause counterpart of collapsePlayClicked, also delivered once per call.
     */
    @Override
    public void collapsePauseClicked() {
        CollapsePauseClickedCommand command = new CollapsePauseClickedCommand();
        viewCommands.beforeApply(command);

        if (hasNotView()) {
            return;
        }

        for (PlayerView2 view : views) {
            view.collapsePauseClicked();
        }

        viewCommands.afterApply(command);
    }

    /**
     * The favorite flag is kept for replay, and only its latest value survives.
     */
    @Override
    public void fullScreenRestore(final boolean isFavorite){
        FullScreenRestoreCommand command = new FullScreenRestoreCommand(isFavorite);
        viewCommands.beforeApply(command);

        if(hasNotView()) return;

        for(final PlayerView2 view : views){
            view.fullScreenRestore(isFavorite);
        }

        viewCommands.afterApply(command);
    }

    /**
     * A one-shot command; its string tag matches the view method's name, as every tag in this
     * class does.
     */
    public class NotifyPlayListOnCurrentTrackChangedCommand extends ViewCommand<PlayerView2> {
        public NotifyPlayListOnCurrentTrackChangedCommand() {
            super("notifyPlayListOnCurrentTrackChanged", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.notifyPlayListOnCurrentTrackChanged();
        }
    }


    /**
     * Carries no arguments; apply calls the dialog method again on the view being restored.
     */
    public class ShowSpeedRateDialogCommand extends ViewCommand<PlayerView2> {
        public ShowSpeedRateDialogCommand() {
            super("showSpeedRateDialog", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showSpeedRateDialog();
        }
    }

    /**
     * A one-shot command with no arguments, applied at most once from the queue.
     */
    public class ShowOnboardingCommand extends ViewCommand<PlayerView2> {
        public ShowOnboardingCommand() {
            super("showOnboarding", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showOnboarding();
        }
    }


    /**
     * A command with no arguments that stays queued until another of its kind replaces it.
     */
    public class DisplayFullScreenPlayerAudioImageCommand extends ViewCommand<PlayerView2> {
        public DisplayFullScreenPlayerAudioImageCommand() {
            super("displayFullScreenPlayerAudioImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.displayFullScreenPlayerAudioImage();
        }
    }

    /**
     * Holds hasNext, so the replayed call gets the value from the moment it was sent.
     */
    public class UpdateLandPlayerNextButtonCommand extends ViewCommand<PlayerView2> {
        public final boolean hasNext;
        public UpdateLandPlayerNextButtonCommand(final boolean hasNext) {
            super("updateLandPlayerNextButton", AddToEndSingleStrategy.class);
            this.hasNext = hasNext;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.updateLandPlayerNextButton(hasNext);
        }
    }

    /**
     * The field named hasParent holds the playing flag passed to updateLandPlayerPlayPauseButtons.
     */
    public class UpdateLandPlayerPlayPauseButtonsCommand extends ViewCommand<PlayerView2> {
        public final boolean hasParent;
        public UpdateLandPlayerPlayPauseButtonsCommand(final boolean hasParent) {
            super("updateLandPlayerPlayPauseButtons", AddToEndSingleStrategy.class);
            this.hasParent = hasParent;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.updateLandPlayerPlayPauseButtons(hasParent);
        }
    }

    /**
     * Stores the formatted speed text, which is passed to the view unchanged.
     */
    public class UpdateDisplayingSpeedRateCommand extends ViewCommand<PlayerView2> {
        public final String speedRate;
        public UpdateDisplayingSpeedRateCommand(final String speedRate) {
            super("updateDisplayingSpeedRate", AddToEndSingleStrategy.class);
            this.speedRate = speedRate;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.updateDisplayingSpeedRate(speedRate);
        }
    }

    /**
     * Holds the title for a single delivery.
     */
    public class DisplayNextTrackTitleCommand extends ViewCommand<PlayerView2> {
        public final String title;
        public DisplayNextTrackTitleCommand(final String title) {
            super("displayNextTrackTitle", OneExecutionStateStrategy.class);
            this.title = title;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.displayNextTrackTitle(title);
        }
    }

    /**
     * Holds the prev-button flag for replay.
     */
    public class UpdateLandPlayerPrevButtonCommand extends ViewCommand<PlayerView2> {
        public final boolean hasParent;
        public UpdateLandPlayerPrevButtonCommand(final boolean hasParent) {
            super("updateLandPlayerPrevButton", AddToEndSingleStrategy.class);
            this.hasParent = hasParent;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.updateLandPlayerPrevButton(hasParent);
        }
    }

    /**
     * A one-shot close with no arguments.
     */
    public class ClosePlayerCommand extends ViewCommand<PlayerView2> {
        public ClosePlayerCommand() {
            super("closePlayer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.closePlayer();
        }
    }

    /**
     * Captures all five menu arguments, so a view attached later opens the same menu once.
     */
    public class ShowPlayerMenuCommand extends ViewCommand<PlayerView2> {
        public final String titleStr;
        public final String fileNameStr;
        public final String imageUrlStr;
        public final int playListId;
        public final boolean currentFormatIsVideo;
        public ShowPlayerMenuCommand(final String titleStr, final String fileNameStr,
                                     final String imageUrl, final int playListId,
                                     final boolean currentFormatIsVideo) {
            super("showPlayerMenu", OneExecutionStateStrategy.class);
            this.titleStr = titleStr;
            this.fileNameStr = fileNameStr;
            this.imageUrlStr = imageUrl;
            this.playListId = playListId;
            this.currentFormatIsVideo = currentFormatIsVideo;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showPlayerMenu(titleStr, fileNameStr, imageUrlStr, playListId, currentFormatIsVideo);
        }
    }

    /**
     * Three flags replayed together, in their original order.
     */
    public class SetFullScreenVisibilityCommand extends ViewCommand<PlayerView2> {
        public final boolean showControls;
        public final boolean isFullScreen;
        public final boolean hasParent;
        public SetFullScreenVisibilityCommand(final boolean showControls,
                                              final boolean isFullScreen,
                                              final boolean hasParent) {
            super("setFullScreenVisibility", AddToEndSingleStrategy.class);
            this.showControls = showControls;
            this.isFullScreen = isFullScreen;
            this.hasParent = hasParent;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.setFullScreenVisibility(showControls, isFullScreen, hasParent);
        }
    }

    /**
     * Holds isFavorite for replay.
     */
    public class FullScreenRestoreCommand extends ViewCommand<PlayerView2> {
        public final boolean isFavorite;
        public FullScreenRestoreCommand(final boolean isFavorite) {
            super("fullScreenRestore", AddToEndSingleStrategy.class);
            this.isFavorite = isFavorite;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.fullScreenRestore(isFavorite);
        }
    }

    /**
     * A one-shot command with no arguments.
     */
    public class CollapsePlayClickedCommand extends ViewCommand<PlayerView2> {
        public CollapsePlayClickedCommand() {
            super("collapsePlayClicked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.collapsePlayClicked();
        }
    }


    /**
     * visibility is the int from the control view, passed on unchanged.
     */
    public class SetFullScreenTopBarVisibilityCommand extends ViewCommand<PlayerView2> {
        public final int visibility;
        public final boolean isFullScreen;
        public final boolean isLandscape;
        public SetFullScreenTopBarVisibilityCommand(final int visibility,
                                                    final boolean isFullScreen,
                                                    final boolean isLandscape) {
            super("setFullScreenTopBarVisibility", AddToEndSingleStrategy.class);
            this.visibility = visibility;
            this.isFullScreen = isFullScreen;
            this.isLandscape = isLandscape;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.setFullScreenTopBarVisibility(visibility, isFullScreen, isLandscape);
        }
    }

    /**
     * Title and artist stored for full-screen replay.
     */
    public class FullScreenSetTitleCommand extends ViewCommand<PlayerView2> {
        public final String title;
        public final String artist;
        public FullScreenSetTitleCommand(final String title, final String artist) {
            super("fullScreenSetTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.artist = artist;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.fullScreenSetTitle(title, artist);
        }
    }

    /**
     * A one-shot initialisation command with no arguments.
     */
    public class InitCollapsePlayerCommand extends ViewCommand<PlayerView2> {
        public InitCollapsePlayerCommand() {
            super("initCollapsePlayer", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.initCollapsePlayer();
        }
    }

    /**
     * Both visibility flags are stored as given.
     */
    public class SetCollapseVisibilityCommand extends ViewCommand<PlayerView2> {
        public final boolean progressVisible;
        public final boolean thumbVisible;
        public SetCollapseVisibilityCommand(final boolean progressVisible, final boolean thumbVisible) {
            super("setCollapseVisibility", AddToEndSingleStrategy.class);
            this.progressVisible = progressVisible;
            this.thumbVisible = thumbVisible;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.setCollapseVisibility(progressVisible, thumbVisible);
        }
    }

    /**
     * A collapse command with no arguments, replayed on attach.
     */
    public class CollapsePlayerCommand extends ViewCommand<PlayerView2> {
        public CollapsePlayerCommand() {
            super("collapsePlayer", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.collapsePlayer();
        }
    }

    /**
     * A one-shot command with no arguments.
     */
    public class CollapsePauseClickedCommand extends ViewCommand<PlayerView2> {
        public CollapsePauseClickedCommand() {
            super("collapsePauseClicked", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.collapsePauseClicked();
        }
    }

    /**
     * An image command replayed on attach.
     */
    public class DisplayCollapseImageCommand extends ViewCommand<PlayerView2> {
        public DisplayCollapseImageCommand() {
            super("displayCollapseImage", AddToEndSingleStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.displayCollapseImage();
        }
    }

    /**
     * Title and artist for the collapsed layout, kept for replay.
     */
    public class CollapseSetTitleCommand extends ViewCommand<PlayerView2> {
        public final String title;
        public final String artist;
        public CollapseSetTitleCommand(final String title, final String artist) {
            super("collapseSetTitle", AddToEndSingleStrategy.class);
            this.title = title;
            this.artist = artist;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.collapseSetTitle(title, artist);
        }
    }

    /**
     * The field named isPlaying holds the value given to setBannerVisibility as isVisible.
     */
    public class SetBannerVisibilityCommand extends ViewCommand<PlayerView2> {
        public final boolean isPlaying;
        public SetBannerVisibilityCommand(final boolean isPlaying) {
            super("setBannerVisibility", OneExecutionStateStrategy.class);
            this.isPlaying = isPlaying;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.setBannerVisibility(isPlaying);
        }
    }

    /**
     * Keeps the ExoPlayer reference until the queue drops the command.
     */
    public class InitFullScreenPlayerCommand extends ViewCommand<PlayerView2> {
        public final com.google.android.exoplayer2.ExoPlayer player;
        public InitFullScreenPlayerCommand(final com.google.android.exoplayer2.ExoPlayer player) {
            super("initFullScreenPlayer", AddToEndSingleStrategy.class);
            this.player = player;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.initFullScreenPlayer(player);
        }
    }

    /**
     * The fields isLandscape and showPlayer receive updateOrientation's isLand and isAudio, in
     * that order.
     */
    public class UpdateOrientationCommand extends ViewCommand<PlayerView2> {
        public final boolean isLandscape;
        public final boolean showPlayer;
        public UpdateOrientationCommand(final boolean isLandscape, final boolean showPlayer) {
            super("updateOrientation", OneExecutionStateStrategy.class);
            this.isLandscape = isLandscape;
            this.showPlayer = showPlayer;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.updateOrientation(isLandscape, showPlayer);
        }
    }

    /**
     * Landscape and audio flags replayed to each new view.
     */
    public class ChangeUiByOrientationAndFileTypeCommand extends ViewCommand<PlayerView2> {
        public final boolean isLandscape;
        public final boolean isAudioFile;
        public ChangeUiByOrientationAndFileTypeCommand(final boolean isLandscape, final boolean isAudioFile) {
            super("changeUiByOrientationAndFileType", AddToEndSingleStrategy.class);
            this.isLandscape = isLandscape;
            this.isAudioFile = isAudioFile;
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.changeUiByOrientationAndFileType(isLandscape, isAudioFile);
        }
    }

    /**
     * A one-shot playlist command.
     */
    public class ShowPlayListCommand extends ViewCommand<PlayerView2> {
        public ShowPlayListCommand() {
            super("showPlayList", OneExecutionStateStrategy.class);
        }

        @Override
        public void apply(PlayerView2 mvpView) {
            mvpView.showPlayList();
        }
    }

}
