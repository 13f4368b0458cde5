/*
 * Records each tracked screen name at info level under the tag Analytics; Koin holds one instance.
 */
package nl.teltetro.analytics

import android.util.Log

/**
 * Stand-in for the analytics service, which is not rebuilt here: it writes each tracked screen to
 * Android's log.
 */
class Analytics {
    fun trackScreen(name: String) {
        Log.i("Analytics", "screen $name")
    }
}
