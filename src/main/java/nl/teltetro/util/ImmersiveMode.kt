/*
 * Puts an activity into immersive mode by hiding its status and navigation bars.
 */
package nl.teltetro.util

import android.app.Activity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

object ImmersiveMode {
    /** Hides the system bars; a swipe shows them for a while. */
    fun enable(activity: Activity) {
        // The compat controller works across API levels and falls back to the older system UI
        // flags where needed.
        WindowCompat.getInsetsController(activity.window, activity.window.decorView).run {
            // The behaviour is set before hiding, so that the bars' return after a swipe is
            // temporary.
            systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            hide(WindowInsetsCompat.Type.systemBars())
        }
    }
}
