package nl.teltetro.ui.player_view

/**
 * What the view knows of the live stream it shows: whether it can go fullscreen.
 */
class LiveStreamInfo(val fullscreenAvailable: Boolean)
