package vv

/**
 * The playback state that QVideoPlayerView keeps for its host.
 */
enum class l_2 {
    LOADING,
    PLAYING,
    PAUSED,
    ENDED,
    ERROR
}
