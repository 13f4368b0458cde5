/*
 * Maps Media3 player callbacks onto the view's playback state, screen-on flag, position updates
 * and posted events. Buffering becomes LOADING, ready becomes PLAYING or PAUSED depending on
 * playWhenReady, and the ended and error callbacks both stop progress tracking and post an event.
 */
package nl.teltetro.ui.player_view

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

internal class PlayerListener(private val view: QVideoPlayerView) : Player.Listener {
    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) = when (playbackState) {
        Player.STATE_BUFFERING -> {
            view.setPlaybackState(PlaybackState.LOADING)
        }
        Player.STATE_READY -> when (playWhenReady) {
            true -> {
                view.keepScreenOn = true
                view.startPositionUpdates()
                view.setPlaybackState(PlaybackState.PLAYING)
            }
            false -> {
                view.setPlaybackState(PlaybackState.PAUSED)
                // A pause at or past the duration posts no Paused event, so reaching the end
                // reports only Ended.
                if (view.player.currentPosition < view.player.duration) {
                    view.postEvent(PlayerEvent.Paused)
                } else Unit
            }
        }
        Player.STATE_ENDED -> {
            view.keepScreenOn = false
            view.stopPositionUpdates()
            view.setPlaybackState(PlaybackState.ENDED)
            view.postEvent(PlayerEvent.Ended)
        }
        else -> Unit
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        view.setPlaybackState(PlaybackState.ERROR)
        // Stops the timer directly, while the ended path uses stopPositionUpdates.
        view.progressTimer.stop()
        view.postEvent(PlayerEvent.Error(error))
    }
}
