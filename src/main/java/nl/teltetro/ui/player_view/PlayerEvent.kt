/*
 * The events the player view hands to its onEvent listener; only Error carries data, the playback
 * exception.
 */
package nl.teltetro.ui.player_view

import androidx.media3.common.PlaybackException

/**
 * What QVideoPlayerView posts to its host.
 */
sealed class PlayerEvent {
    object Paused : PlayerEvent()
    object Ended : PlayerEvent()
    object Progress : PlayerEvent()
    data class Error(val exception: PlaybackException) : PlayerEvent()
}
