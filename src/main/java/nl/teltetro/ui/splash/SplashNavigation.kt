/*
 * Where the splash screen goes next; the one case holds a link, and url gives it as text.
 */
package nl.teltetro.ui.splash

import android.net.Uri

sealed class SplashNavigation {
    /** A link that the backend resolves. */
    data class ResolvableUniversalLink(val uri: Uri) : SplashNavigation() {
        val url: String get() = uri.toString()
    }
}
