/*
 * A HybridView subclass whose window-visibility callback has an empty body and does not call
 * super, so the base class never receives those changes.
 */
package nl.teltetro.ui.timelinedetail

import android.content.Context
import android.util.AttributeSet
import nl.teltetro.ui.base.hybridview.HybridView

class TimelineDetailWebView(context: Context, attrs: AttributeSet?) : HybridView(context, attrs) {

    override fun onWindowVisibilityChanged(visibility: Int, focused: Boolean) {
        // Intentionally does nothing for this view.
    }
}
