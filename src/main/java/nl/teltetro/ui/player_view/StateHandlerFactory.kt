/*
 * Builds a new StateHandler for the stored context and view on every invocation.
 */
package nl.teltetro.ui.player_view

import android.content.Context

internal class StateHandlerFactory(private val context: Context, private val view: QVideoPlayerView) : () -> StateHandler {
    override fun invoke() = StateHandler(context, view)
}
