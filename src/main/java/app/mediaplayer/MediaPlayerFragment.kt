package app.mediaplayer

import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.ui.base.BackPressFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.example.savefromNew.R
import com.example.savefromNew.main.MainActivity
import com.example.savefromNew.player.MediaPlayerPresenter
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.util.RepeatModeUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import databinding.ExoPlaybackControlViewBinding
import databinding.FragmentMediaPlayerBinding
import moxy.ktx.moxyPresenter
import app.downloads.progress.NavigationHelper
import app.onboarding.OnboardingDialogFragment
import org.koin.android.ext.android.get
import playermenu.PlayerMenuFragment
import player.playlist.ui.PlayListFragment
import app.player.speed.SpeedDialogFragment
import util.addBannerAd
import util.getColorCompat
import util.setBackgroundTint
import util.setFragmentListener
import util.setImageButtonTint
import util.setImageViewTint

/**
 * Implements MediaPlayerView, so its override methods are the display side for the Moxy presenter
 * declared below. User input goes the other way, through the bottom-sheet callback,
 * fragment-result handler, touch listeners and button listeners, which hold either the presenter
 * or this fragment.
 */
class MediaPlayerFragment(
) : BackPressFragment(R.layout.fragment_media_player), MediaPlayerView {
    companion object {
        /**
         * The arguments use plain string literal keys, so any code that reads them must use
         * exactly these spellings.
         */
        fun newInstance(
            itemIndex: Int,
            path: String,
            uri: String,
            displayPlayList: Boolean
        ): MediaPlayerFragment {
            return MediaPlayerFragment().apply {
                arguments = bundleOf(
                    "player_argument_item_index" to itemIndex,
                    "player_argument_file_path" to path,
                    "player_argument_file_uri" to uri,
                    "argument_display_play_list" to displayPlayList
                )
            }
        }
    }

    /**
     * Stays null until onViewCreated. Because expandPlayer and collapsePlayer use ?., calling them
     * before the view exists leaves the sheet unchanged instead of throwing.
     */
    var bottomSheetBehavior: BottomSheetBehavior<ConstraintLayout>? = null

    // The decompiled Java listeners call the getter under its internal (module-mangled) name.
    @get:JvmName("getPresenter\$app_freelyProduction")
    val presenter by moxyPresenter {
        // Koin builds the presenter, passing parameters that wrap this fragment. moxyPresenter
        // creates it lazily on first access.
        get<MediaPlayerPresenter>(parameters = MediaPlayerPresenterParameters(this))
    }

    /**
     * Both bindings bind the fragment's root view. The ?. fields on controlBinding exist in only
     * some layout variants, so calls on them do nothing when the current layout lacks that view.
     */
    val binding by viewBinding(
        FragmentMediaPlayerBinding::bind
    )
    val controlBinding by viewBinding(
        ExoPlaybackControlViewBinding::bind
    )

    /**
     * Every back press releases the presenter and returns true, whatever state the player is in.
     */
    override fun interceptBackPress(): Boolean {
        presenter.release()
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // BottomSheetBehavior.from throws IllegalArgumentException unless clBehaviorRoot's layout
        // params carry a BottomSheetBehavior.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.clBehaviorRoot)
        bottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    // Unlike the expanded branch, this path does not touch presenter.isCollapsed.
                    // The child cleanup also removes any PlayerMenuFragment dialog shown through
                    // childFragmentManager.
                    BottomSheetBehavior.STATE_COLLAPSED -> {
                        presenter.onPlayerCollapse()
                        val fragmentList = childFragmentManager.fragments
                        // Drop the child screens (e.g. the play list) once the player is collapsed
                        if (fragmentList.isNotEmpty()) {
                            childFragmentManager.commit {
                                fragmentList.forEach {
                                    remove(it)
                                }
                            }
                        }
                    }
                    // isCollapsed is cleared before onPlayerExpanded runs, so the presenter
                    // already sees the expanded state inside that call. Dragging, settling and
                    // hidden states fall through the when and are ignored.
                    BottomSheetBehavior.STATE_EXPANDED -> {
                        presenter.isCollapsed = false
                        presenter.onPlayerExpanded()
                    }
                }
            }

            // Slide offsets are not used. Only settled states matter.
            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        // Both request keys are delivered to one FragmentResultHandler, which holds the presenter.
        setFragmentListener {
            requestKey("request_key_remove_track_from_media_items")
            requestKey("request_key_update_orientation")
            setCallback(
                FragmentResultHandler(presenter)
            )
        }
    }

    /**
     * With notifications off, leaving the foreground releases playback. With them on, the player
     * keeps running after onStop.
     */
    override fun onStop() {
        super.onStop()
        if (!presenter.notificationEnabled) presenter.release()
    }

    override fun showCurrentTrackInfo(
        name: String,
        path: String,
        extension: String,
        itemIndex: Int,
        isCurrentItemIsAudio: Boolean
    ) {
        // The menu is shown on childFragmentManager, so collapsing the sheet removes it along with
        // the other children.
        PlayerMenuFragment.newInstance(
            name, path, extension,
            itemIndex, isCurrentItemIsAudio, true
        ).show(childFragmentManager, null)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Configuration changes are handed to the presenter after super runs; the layout is not
        // adjusted here.
        presenter.dispatchConfigurationChanged(newConfig)
    }

    override fun showDefaultView() {
        // Mini-player controls take codes 14 to 18, and initPlayer takes 0 to 13. Across the two
        // methods, each code from 0 to 18 is given to exactly one view.
        binding.ivCollapsePlayerClose.setOnClickListener(PlayerButtonListener(this, 14))
        binding.ivCollapsePlayerPause.setOnClickListener(PlayerButtonListener(this, 15))
        binding.ivCollapsePlayerResume.setOnClickListener(PlayerButtonListener(this, 16))
        binding.clCollapsePlayer.setOnClickListener(PlayerButtonListener(this, 17))
        binding.ibCollapsePlayerNext.setOnClickListener(PlayerButtonListener(this, 18))
    }

    override fun showSpeedDialog() {
        // Shown on parentFragmentManager rather than childFragmentManager, so the collapse cleanup
        // does not remove it.
        SpeedDialogFragment().show(parentFragmentManager, null)
    }

    override fun showOnboardingDialog() {
        OnboardingDialogFragment.newInstance(3)
            .show(parentFragmentManager, null)
    }

    /**
     * The resume and pause buttons are kept mutually exclusive here, in showPlayingState and in
     * moveView.
     */
    override fun showPausedState() {
        binding.ivCollapsePlayerResume.isVisible = true
        binding.ivCollapsePlayerPause.isVisible = false
    }

    override fun showPlayingState() {
        binding.ivCollapsePlayerResume.isVisible = false
        binding.ivCollapsePlayerPause.isVisible = true
    }

    override fun setNextButtonEnabled(isEnabled: Boolean) {
        // The enabled state is shown only through tint: black when enabled, app_grey when
        // disabled. Clickability is unchanged, and layouts without ibPlayerNextLand skip the call.
        if (isEnabled) {
            controlBinding.ibPlayerNextLand?.let { setImageButtonTint(it, R.color.black) }
        } else {
            controlBinding.ibPlayerNextLand?.let { setImageButtonTint(it, R.color.app_grey) }
        }
    }

    override fun setPreviousButtonEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            controlBinding.ibPlayerPreviousLand?.let { setImageButtonTint(it, R.color.black) }
        } else {
            controlBinding.ibPlayerPreviousLand?.let { setImageButtonTint(it, R.color.app_grey) }
        }
    }

    override fun requestDisplayNextTrack() {
        // Posts an empty result on the child manager. A child registered for this key receives it.
        // If none is registered yet, FragmentManager keeps the result until a listener is set.
        childFragmentManager.setFragmentResult("request_key_display_next_track", Bundle.EMPTY)
    }

    override fun initPlayer(exoPlayer: ExoPlayer) {
        binding.ivCollapsePlayer.setOnClickListener(PlayerButtonListener(this, 0))
        binding.ivClose.setOnClickListener(PlayerButtonListener(this, 5))
        controlBinding.ibPlayerPlayLand?.setOnClickListener(PlayerButtonListener(this, 6))
        controlBinding.ibPlayerPauseLand?.setOnClickListener(PlayerButtonListener(this, 7))
        controlBinding.ibPlayerNextLand?.setOnClickListener(PlayerButtonListener(this, 8))
        controlBinding.ibPlayerPreviousLand?.setOnClickListener(PlayerButtonListener(this, 9))
        controlBinding.ivVideoMenuLand?.setOnClickListener(PlayerButtonListener(this, 10))
        controlBinding.ibVideoMenuPortrait?.setOnClickListener(PlayerButtonListener(this, 11))
        controlBinding.tvVideoSpeedRateLand?.setOnClickListener(PlayerButtonListener(this, 12))
        controlBinding.tvVideoSpeedRatePortrait?.setOnClickListener(PlayerButtonListener(this, 13))
        controlBinding.ivAudioMenu?.setOnClickListener(PlayerButtonListener(this, 1))
        controlBinding.exoPrev.setOnClickListener(PlayerButtonListener(this, 2))
        controlBinding.exoNext.setOnClickListener(PlayerButtonListener(this, 3))
        binding.playerView.apply {
            player = exoPlayer
            // The controller hides itself after 10000 ms, that is 10 seconds, without interaction.
            controllerShowTimeoutMs = 10000
            setControllerVisibilityListener(PlayerControllerVisibilityListener(this@MediaPlayerFragment))
        }
        addBannerAd(binding.flBannerContainer, getString(R.string.admob_banner))
        // The next-track zone is wired last, with code 4, after the ad banner has been added to
        // flBannerContainer.
        binding.clNextTrackZone.setOnClickListener(PlayerButtonListener(this, 4))
    }

    override fun updatePlayerLayout(isPortrait: Boolean, isVideo: Boolean) {
        // Fresh touch listeners replace the previous ones on every layout update. Each listener
        // pairs a touch zone with its indicator image, a seek action on the presenter, and the
        // player view.
        binding.vPlayerRwnd.setOnTouchListener(
            DoubleTapTouchListener(
                binding.vPlayerRwnd,
                binding.ivRwnd,
                SeekRewindAction(presenter),
                binding.playerView
            )
        )
        binding.vPlayerFfwd.setOnTouchListener(
            DoubleTapTouchListener(
                binding.vPlayerFfwd,
                binding.ivFfwd,
                SeekForwardAction(presenter),
                binding.playerView
            )
        )
        // Worked cases. Portrait video gets a black title, an app_white tint, a plain progress
        // zone and the portrait controller. Landscape video gets a white title, a black tint, the
        // rounded progress background, the landscape row, and a call to onLandscapeVideo. Audio in
        // either orientation gets an app_white tint, the portrait controller, the audio info group
        // and the shuffle button.
        val textColor: Int
        if (isPortrait) {
            controlBinding.clProgressZone?.background = null
            textColor = R.color.black
        } else {
            controlBinding.clProgressZone?.setBackgroundResource(R.drawable.bg_rounded_s)
            textColor = R.color.app_white
        }
        val tintColor = if (isPortrait) R.color.app_white else R.color.black
        if (isVideo && !isPortrait) {
            presenter.onLandscapeVideo()
        }
        if (isVideo) {
            // Only video sets the repeat toggle modes, here turning them off.
            binding.playerView.setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_NONE)
            setBackgroundTint(binding.playerView, tintColor)
        } else {
            setBackgroundTint(binding.playerView, R.color.app_white)
        }
        controlBinding.portraitBottomMarginZone?.isVisible = isPortrait
        // Landscape video uses its own controller row instead of the portrait one
        controlBinding.llLandscapeController?.isVisible = !isPortrait && isVideo
        controlBinding.ivVideoMenuLand?.isVisible = !isPortrait && isVideo
        controlBinding.tvVideoSpeedRateLand?.isVisible = !isPortrait && isVideo
        // This is the exact complement of the landscape-row condition (!isPortrait && isVideo), so
        // exactly one controller row is visible.
        controlBinding.llPortraitController?.isVisible = isPortrait || !isVideo
        controlBinding.tvVideoSpeedRatePortrait?.isVisible = isPortrait && isVideo
        controlBinding.ibVideoMenuPortrait?.isVisible = isPortrait && isVideo
        controlBinding.groupAudioInfo?.isVisible = !isVideo
        setImageViewTint(binding.ivCollapsePlayer, R.color.black)
        binding.tvVideoTitle.isVisible = isVideo
        binding.ivAlbumImg.isVisible = !isVideo
        binding.tvCollapsePlayerArtistName.isVisible = !isVideo
        // The collapse arrow and next-track zone appear only in portrait.
        // setFullscreenPlayerVisible narrows the next-track zone further.
        binding.ivCollapsePlayer.isVisible = isPortrait
        binding.playerView.setShowShuffleButton(!isVideo)
        binding.clNextTrackZone.isVisible = isPortrait
        // context is null once the fragment is detached, and then the title color is left as it
        // was.
        context?.let {
            binding.tvVideoTitle.setTextColor(it.getColorCompat(textColor))
        }
    }

    override fun showPlaybackSpeed(speed: String) {
        controlBinding.tvVideoSpeedRatePortrait?.text = speed
        controlBinding.tvVideoSpeedRateLand?.text = speed
    }

    override fun showCollapsedPlayerInfo(title: String, artistName: String) {
        binding.tvCollapsePlayerArtistName.text = artistName
        binding.tvCollapsePlayerTitle.apply {
            text = title
            // Selecting the view lets a marquee-ellipsized TextView start scrolling. tvAudioTitle
            // gets the same treatment in showTrackTitle.
            isSelected = true
        }
    }

    override fun loadAlbumArt() {
        // Artwork loading is handed to the presenter, along with the target ImageView.
        presenter.loadArtwrok(binding.ivAlbumImg)
    }

    override fun expandPlayer(isVideo: Boolean) {
        NavigationHelper.setScreenOrientation(this, false, isVideo)
        NavigationHelper.setFullscreen(this, false)
        // Setting STATE_EXPANDED triggers the callback's expanded branch, which clears isCollapsed
        // and notifies the presenter.
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        binding.playerView.showController()
    }

    override fun showTrackTitle(title: String, audioArtist: String) {
        binding.tvVideoTitle.text = title
        controlBinding.tvAudioArtist?.text = audioArtist
        val audioTitle = controlBinding.tvAudioTitle
        audioTitle?.text = title
        audioTitle?.isSelected = true
    }

    override fun setFullscreenPlayerVisible(isVisible: Boolean, isPortrait: Boolean, hasNextTrack: Boolean) {
        binding.clFullscreenPlayer.isVisible = isVisible
        // All three conditions are required. For example, landscape hides the zone even when a
        // next track exists.
        binding.clNextTrackZone.isVisible = isVisible && isPortrait && hasNextTrack
    }

    override fun collapsePlayer() {
        NavigationHelper.setScreenOrientation(this, true, false)
        NavigationHelper.setFullscreen(this, true)
        try {
            // requireActivity throws IllegalStateException when the fragment is detached. That
            // exception is logged, and the sheet is still collapsed below.
            val activity = requireActivity() as MainActivity
            if (activity.supportFragmentManager.findFragmentByTag("browser_tag") == null) {
                NavigationHelper.navigateTo(activity, R.id.navigation_browser)
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun moveView(isPreogresVisble: Boolean, isPlaying: Boolean) {
        // The first flag drives the whole mini-player bar. The second flag sets the same
        // resume/pause pair as showPausedState and showPlayingState.
        binding.clCollapsePlayer.isVisible = isPreogresVisble
        binding.ivCollapsePlayerResume.isVisible = !isPlaying
        binding.ivCollapsePlayerPause.isVisible = isPlaying
    }

    override fun showPlayList() {
        // The play list replaces whatever occupies play_list_container and is added to the back
        // stack, so popping the stack removes it again.
        childFragmentManager.commit {
            setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out)
            replace(R.id.play_list_container, PlayListFragment())
            setReorderingAllowed(true)
            addToBackStack(null)
        }
    }

    override fun changeScreenOrientation(isCollapsed: Boolean, isVideo: Boolean) {
        // The same helper is called with the presenter's flags. The collapse and close paths pass
        // true and false for these arguments.
        NavigationHelper.setScreenOrientation(this, isCollapsed, isVideo)
    }

    override fun updateLandscapePlayPause(isPlaying: Boolean) {
        controlBinding.ibPlayerPlayLand?.isVisible = !isPlaying
        // The landscape play and pause buttons are kept mutually exclusive, mirroring the
        // collapsed-player pair.
        controlBinding.ibPlayerPauseLand?.isVisible = isPlaying
    }

    override fun setBannerVisible(isVisible: Boolean) {
        binding.flBannerContainer.isVisible = isVisible
    }

    override fun loadCollapsedPlayerArt() {
        presenter.loadArtwrok(binding.ivCollapsePlayerArt)
    }

    override fun closePlayer() {
        try {
            val activity = requireActivity() as MainActivity
            // Hiding the player container and showing the bottom navigation happen immediately.
            // The back-stack pop below is asynchronous, and it removes every entry down to and
            // including the one named "MediaPlayerFragment".
            activity.findViewById<FragmentContainerView>(R.id.fc_media_player_container)?.isVisible = false
            activity.findViewById<BottomNavigationView>(R.id.bottom_navigation_bar)?.isVisible = true
            activity.supportFragmentManager.apply {
                popBackStack("MediaPlayerFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
                // The browser screen is opened only if no fragment tagged "browser_tag" is
                // present, which avoids adding a second one.
                if (findFragmentByTag("browser_tag") == null) {
                    NavigationHelper.navigateTo(
                        activity,
                        R.id.navigation_browser
                    )
                }
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // The orientation and fullscreen reset runs even when the activity lookup above failed and
        // was caught.
        NavigationHelper.setScreenOrientation(
            this,
            true,
            false
        )
        NavigationHelper.setFullscreen(
            this,
            true
        )
    }

    override fun onControllerVisibilityChanged(visibility: Int, isVideo: Boolean, isPortrait: Boolean) {
        // The top bar follows the controller exactly. The collapse arrow needs both a VISIBLE
        // controller and portrait orientation.
        binding.llVideoTopBar.visibility = visibility
        binding.ivCollapsePlayer.isVisible = visibility == View.VISIBLE && isPortrait
        if (isVideo) {
            // For video the title follows the controller's visibility. For audio it stays hidden,
            // whatever the controller does.
            binding.tvVideoTitle.visibility = visibility
        } else {
            binding.tvVideoTitle.isVisible = false
        }
    }

    override fun showNextTrackTitle(title: String) {
        binding.tvNextTrackTitle.text = title
    }
}
