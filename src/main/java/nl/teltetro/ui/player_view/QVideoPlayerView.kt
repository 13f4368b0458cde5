/*
 * Wraps a media3 PlayerView in a frame, listens to whatever Player is set on it, and exposes
 * state, fullscreen switching and an event hook to the host. The listener, state handler and timer
 * it builds call back into this view, as the tests show. The state handler runs only while the
 * view is attached, and detaching also stops the progress timer. A player must be set before it is
 * read.
 */
package nl.teltetro.ui.player_view

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import j5.w_2
import org.koin.core.component.KoinComponent
import ts.e_2

/**
 * Shows its [player] through a media3 PlayerView, keeps the player's state and posts its events
 * to the host, and enters or leaves fullscreen when the device turns.
 */
class QVideoPlayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KoinComponent {

    /**
     * The inner PlayerView fills the frame and holds the Player reference that the player property
     * reads.
     */
    private val playerView = PlayerView(context).also { addView(it) }
    /**
     * One listener instance is kept, so that the same object can be removed when the player is
     * replaced.
     */
    private val playerListener = PlayerListener(this)
    /**
     * Built once with the view; the test shows it turning sensor degrees into fullscreen switches.
     */
    private val stateHandler = StateHandlerFactory(context, this)()
    /**
     * Every 500 ms the elapsed seconds go to a new DoubleCollector for this view; the test sees
     * one Progress event after 600 ms.
     */
    internal val progressTimer = ProgressTimer(500) { DoubleCollector(this).collect(it) }
    /**
     * Looked up lazily on first read, with no qualifier or parameters; the test expects the same
     * instance that the Koin root holds.
     */
    internal val w2: w_2 by lazy(InjectedLookup(this, null, null))
    internal val e2: e_2 by lazy(InjectedLookupAlt(this, null, null))

    /**
     * Reading this before any player is set throws IllegalStateException from checkNotNull.
     */
    var player: Player
        get() = checkNotNull(playerView.player)
        set(value) {
            // Removing the listener from the old player first stops that player from reporting
            // into this view after it is replaced.
            playerView.player?.removeListener(playerListener)
            value.addListener(playerListener)
            playerView.player = value
        }

    /** The last playback state, for the host to read. */
    var state: PlaybackState? = null
        /**
         * Only setPlaybackState changes the state, so the helpers holding this view write through
         * that method.
         */
        private set

    /** The host's listener, which gets each posted event. */
    var onEvent: ((PlayerEvent) -> Unit)? = null
    /**
     * viewType, detailAutoRotate and liveStreamInfo govern rotation: in the test a DETAIL view
     * enters fullscreen only with detailAutoRotate, and a LIVE_STREAM view only when
     * liveStreamInfo allows it.
     */
    var viewType = ViewType.DETAIL
    var detailAutoRotate = false
    var liveStreamInfo: LiveStreamInfo? = null
    var isFullscreen = false
        private set
    /**
     * Stamped at each switch; the test shows a turn to portrait being ignored within about a
     * second of the last switch.
     */
    var lastSwitchMillis = 0L
        private set

    fun setPlaybackState(state: PlaybackState) {
        this.state = state
    }

    fun postEvent(event: PlayerEvent) {
        // With no listener set, the event is dropped.
        onEvent?.invoke(event)
    }

    /**
     * A start while the timer already runs is ignored.
     */
    fun startPositionUpdates() = progressTimer.start()

    fun stopPositionUpdates() = progressTimer.stop()

    /**
     * Sensor landscape allows either landscape side, while leaving fullscreen locks the screen to
     * portrait.
     */
    fun enterFullscreen() = switchFullscreen(true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE)

    fun exitFullscreen() = switchFullscreen(false, ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

    private fun switchFullscreen(fullscreen: Boolean, orientation: Int) {
        // The flag and the time stamp always change; the orientation is requested only when the
        // context is an Activity.
        isFullscreen = fullscreen
        lastSwitchMillis = System.currentTimeMillis()
        (context as? Activity)?.requestedOrientation = orientation
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The sensor is listened to only while the view is attached.
        stateHandler.enable()
    }

    override fun onDetachedFromWindow() {
        // Detaching also stops the timer, so no ticks reach a view that is off screen.
        stateHandler.disable()
        progressTimer.stop()
        super.onDetachedFromWindow()
    }
}
