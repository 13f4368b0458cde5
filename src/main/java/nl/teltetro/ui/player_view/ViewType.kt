/*
 * The two modes the player view serves; it defaults to DETAIL.
 */
package nl.teltetro.ui.player_view

enum class ViewType {
    DETAIL,
    LIVE_STREAM
}
