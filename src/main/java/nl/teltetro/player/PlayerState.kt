/*
 * The states the player view model publishes; Error carries its cause, which may be null.
 */
package nl.teltetro.player

sealed class PlayerState {
    object Playing : PlayerState()
    object Loading : PlayerState()
    object Ended : PlayerState()
    object Stopped : PlayerState()
    data class Error(val exception: Throwable?) : PlayerState()
}
