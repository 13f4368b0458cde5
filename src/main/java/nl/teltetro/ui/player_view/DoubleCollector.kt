/*
 * Each collected value posts a Progress event to the view; the value itself is ignored.
 */
package nl.teltetro.ui.player_view

internal class DoubleCollector(private val view: QVideoPlayerView) {
    suspend fun collect(value: Double) {
        view.postEvent(PlayerEvent.Progress)
    }
}
