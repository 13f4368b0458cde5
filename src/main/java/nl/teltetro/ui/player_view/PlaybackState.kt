/*
 * The five playback states the player view reports; it starts as null.
 */
package nl.teltetro.ui.player_view

/**
 * The playback state that QVideoPlayerView keeps for its host.
 */
enum class PlaybackState {
    LOADING,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR
}
