/*
 * Drives VideoDetailActivity under Robolectric through playback, offline, missing-URI and
 * failed-load cases, and checks which of the loader, player and error view is visible in each.
 * Every test builds the activity through open(), which reuses the activity's own start helper so
 * the intent matches a real launch. errorMessage() reads the error text and also asserts that the
 * player is hidden. Koin's global context is stopped after each test, since startKoin fails while
 * one is already running.
 */
package nl.teltetro.ui.video

import android.app.Application
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider.getApplicationContext
import be.teltetro.app.R
import java.io.File
import nl.teltetro.idleUntil
import nl.teltetro.player.PlayerState
import nl.teltetro.player.PlayerViewModel
import nl.teltetro.ui.error.ErrorView
import nl.teltetro.writeWav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class VideoDetailActivityTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The Robolectric application, used to resolve expected strings and to reach the connectivity
     * service.
     */
    private val app = getApplicationContext<Application>()

    @After
    fun tearDown() = stopKoin()

    /**
     * With a URI, a host ComponentActivity calls VideoDetailActivity.start and the intent
     * Robolectric recorded as its next started activity is reused; with null, a bare explicit
     * intent carries no URI. setup() then runs create, start and resume.
     */
    private fun open(uri: Uri?): VideoDetailActivity {
        val intent = uri?.let {
            val host = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            VideoDetailActivity.start(host, it)
            shadowOf(host).nextStartedActivity
        } ?: Intent(app, VideoDetailActivity::class.java)
        return Robolectric.buildActivity(VideoDetailActivity::class.java, intent).setup().get()
    }

    private fun VideoDetailActivity.view(id: Int) = findViewById<View>(id)

    /**
     * Expects the ErrorView to hold its message TextView as child 0.
     */
    private fun VideoDetailActivity.errorMessage(): String {
        val errorView = view(R.id.videoDetailError) as ErrorView
        assertTrue(errorView.isVisible)
        assertFalse(view(R.id.videoDetailVideoPlayer).isVisible)
        return (errorView.getChildAt(0) as TextView).text.toString()
    }

    @Test
    fun playsTheVideoReplaysItAndCloses() {
        val activity = open(Uri.fromFile(writeWav(folder.newFile("video.wav"))))
        // Once loading ends, the player must be shown, the error hidden and an Analytics log line
        // mentioning video_detail written.
        idleUntil { !activity.view(R.id.videoDetailLoader).isVisible }
        assertTrue(activity.view(R.id.videoDetailVideoPlayer).isVisible)
        assertFalse(activity.view(R.id.videoDetailError).isVisible)
        assertTrue(ShadowLog.getLogsForTag("Analytics").any { "video_detail" in it.msg })

        idleUntil { activity.view(R.id.replayButton).isVisible }
        // Registered before the click so the Playing state after the replay is collected; LiveData
        // also delivers its current value on registration.
        val states = mutableListOf<PlayerState>()
        activity.getViewModel<PlayerViewModel>().state.observeForever { states += it }
        activity.view(R.id.replayButton).performClick()
        idleUntil { PlayerState.Playing in states }

        activity.view(R.id.closeButton).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun showsTheNoConnectionMessageOffline() {
        // With no active network info the connection counts as absent; the message is checked
        // straight after setup without idling, so it must already be shown by then.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        assertEquals(app.getString(R.string.error_no_connection), open(Uri.parse("file:///video.wav")).errorMessage())
    }

    @Test
    fun showsTheGenericErrorWithoutAUri() {
        // Without a URI the generic error must appear during setup.
        assertEquals(app.getString(R.string.error_generic), open(null).errorMessage())
    }

    @Test
    fun logsAFailedPlaybackAndLoadsAgainOnRetry() {
        // Only a path inside the temporary folder; no file is created, so loading fails.
        val file = File(folder.root, "missing.wav")
        val activity = open(Uri.fromFile(file))
        idleUntil { activity.view(R.id.videoDetailError).isVisible }
        assertEquals(app.getString(R.string.error_generic), activity.errorMessage())
        assertTrue(ShadowLog.getLogsForTag("ErrorLogger").isNotEmpty())

        // Creating the file lets the retry load; child 1 of the ErrorView is clicked as the retry
        // control.
        writeWav(file)
        ((activity.view(R.id.videoDetailError) as ErrorView).getChildAt(1)).performClick()
        // The error must hide at once on retry, before the player appears.
        assertFalse(activity.view(R.id.videoDetailError).isVisible)
        idleUntil { activity.view(R.id.videoDetailVideoPlayer).isVisible }
    }
}
