package nl.teltetro.ui.player_view

/**
 * What the view knows of the live stream it shows; [a] says whether it can go fullscreen.
 */
class LiveStreamInfo(private val fullscreenAvailable: Boolean) {
    fun a() = fullscreenAvailable
}
