/*
 * Turns raw sensor degrees into a configuration orientation for subclasses to act on.
 */
package nl.teltetro.ui.player_view

import android.content.Context
import android.content.res.Configuration.ORIENTATION_LANDSCAPE
import android.content.res.Configuration.ORIENTATION_PORTRAIT
import android.view.OrientationEventListener

/**
 * Turns the sensor's degrees into ORIENTATION_LANDSCAPE or ORIENTATION_PORTRAIT, by the nearest
 * quarter turn, and hands them to [onScreenOrientationChanged].
 */
abstract class ScreenOrientationListener(context: Context) : OrientationEventListener(context) {

    /**
     * This runs on every sensor reading, not only on changes, so implementations see repeated
     * values.
     */
    abstract fun onScreenOrientationChanged(orientation: Int)

    override fun onOrientationChanged(degrees: Int) {
        // The device lies flat.
        if (degrees == ORIENTATION_UNKNOWN) {
            return
        }
        // Adding 45 rounds to the nearest quarter turn, and odd quarters count as landscape: 85
        // gives 130/90 = 1, landscape; 10 gives 0, portrait; 270 gives 3, landscape; 315 gives 4,
        // portrait.
        onScreenOrientationChanged(if ((degrees + 45) / 90 % 2 == 1) ORIENTATION_LANDSCAPE else ORIENTATION_PORTRAIT)
    }
}
