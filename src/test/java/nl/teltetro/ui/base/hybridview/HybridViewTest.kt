/*
 * Checks that HybridView pauses when its window is hidden and resumes when it is shown, while
 * TimelineDetailWebView does neither.
 */
package nl.teltetro.ui.base.hybridview

import android.view.View
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import nl.teltetro.ui.timelinedetail.TimelineDetailWebView
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HybridViewTest {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun pausesWhileItsWindowIsHiddenButTimelineDetailKeepsRunning() {
        // A null attribute set is enough, since the view is never inflated from XML here.
        val hybridView = HybridView(getApplicationContext(), null)
        // Dispatching the visibility change runs the override directly, without a real window.
        hybridView.dispatchWindowVisibilityChanged(View.GONE)
        // Robolectric's shadow WebView records the onPause and onResume calls that these asserts
        // read.
        assertTrue(shadowOf(hybridView).wasOnPauseCalled())
        assertFalse(shadowOf(hybridView).wasOnResumeCalled())
        hybridView.dispatchWindowVisibilityChanged(View.VISIBLE)
        assertTrue(shadowOf(hybridView).wasOnResumeCalled())

        val detailView = TimelineDetailWebView(getApplicationContext(), null)
        detailView.dispatchWindowVisibilityChanged(View.GONE)
        detailView.dispatchWindowVisibilityChanged(View.VISIBLE)
        // The subclass leaves out both calls, even across a hide followed by a show.
        assertFalse(shadowOf(detailView).wasOnPauseCalled())
        assertFalse(shadowOf(detailView).wasOnResumeCalled())
    }
}
