/*
 * Pauses and resumes a WebView's page as its window's visibility changes, through a two-argument
 * hook that subclasses can override.
 */
package nl.teltetro.ui.base.hybridview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView whose page is paused while its window is hidden.
 */
open class HybridView(context: Context, attrs: AttributeSet?) : WebView(context, attrs) {

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // The test shows TimelineDetailWebView neither pausing nor resuming, through the hook that
        // receives focus.
        onWindowVisibilityChanged(visibility, hasWindowFocus())
    }

    open fun onWindowVisibilityChanged(visibility: Int, focused: Boolean) {
        // INVISIBLE and GONE both pause the page.
        if (visibility == VISIBLE) onResume() else onPause()
    }
}
