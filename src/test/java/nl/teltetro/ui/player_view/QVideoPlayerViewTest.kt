/*
 * Drives QVideoPlayerView with a real ExoPlayer under Robolectric. It covers state and events
 * while a WAV plays, progress ticks stopping on an error, fullscreen switching from sensor
 * degrees, and Koin lookups from the root or from a component's scope.
 */
package nl.teltetro.ui.player_view

import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import j5.w_2
import java.io.File
import java.time.Duration
import nl.teltetro.idleUntil
import nl.teltetro.writeWav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.koin.core.component.KoinScopeComponent
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ts.e_2

@RunWith(RobolectricTestRunner::class)
class QVideoPlayerViewTest {

    @get:Rule
    val folder = TemporaryFolder()

    /**
     * setup brings the activity to resumed, so setting the view as content attaches it and enables
     * its state handler.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val view = QVideoPlayerView(activity).also { activity.setContentView(it) }
    /**
     * The list acts as the host listener, recording every posted event in order.
     */
    private val events = mutableListOf<PlayerEvent>().also { view.onEvent = it::add }
    /**
     * Setting the player registers the view's listener before any media is loaded.
     */
    private val player = ExoPlayer.Builder(activity).build().also { view.player = it }

    @After
    fun tearDown() = stopKoin()

    /**
     * Advances Robolectric's paused main looper by a fake duration, running the tasks that fall
     * due, including timer ticks.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private fun load(file: File) {
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(file)))
        player.prepare()
    }

    @Test
    fun followsThePlayersStates() {
        load(writeWav(folder.newFile("audio.wav")))
        // prepare alone reports LOADING at once; since play is not called, the ready player
        // settles on PAUSED with a single Paused event.
        assertEquals(PlaybackState.LOADING, view.state)
        idleUntil { view.state == PlaybackState.PAUSED }
        assertEquals(listOf(PlayerEvent.Paused), events)

        player.play()
        assertEquals(PlaybackState.PLAYING, view.state)
        // keepScreenOn follows playback: it is on while PLAYING and off once ENDED.
        assertTrue(view.keepScreenOn)
        idleUntil { view.state == PlaybackState.ENDED }
        assertFalse(view.keepScreenOn)
        assertEquals(PlayerEvent.Ended, events.last())
        // A pause at the end is no pause, and the updates have stopped.
        events.clear()
        // Calling a listener directly fakes a report that the player is ready but not playing; the
        // state still becomes PAUSED, but no event appears through a second of idle time.
        PlayerListener(view).onPlayerStateChanged(false, Player.STATE_READY)
        idle(1000)
        assertEquals(PlaybackState.PAUSED, view.state)
        assertEquals(emptyList<PlayerEvent>(), events)
    }

    @Test
    fun positionUpdatesPostProgressUntilAnError() {
        view.startPositionUpdates()
        // 600 ms past a 500 ms interval gives exactly one tick, so one Progress event.
        idle(600)
        assertEquals(listOf(PlayerEvent.Progress), events)
        // A missing file makes the player fail; an Error must be posted, and the ticks must end,
        // since a further second passes with no events.
        load(File(folder.root, "missing.wav"))
        idleUntil { view.state == PlaybackState.ERROR }
        assertTrue(events.last() is PlayerEvent.Error)
        events.clear()
        idle(1000)
        assertEquals(emptyList<PlayerEvent>(), events)
    }

    @Test
    fun turningTheDeviceSwitchesFullscreenWhenTheViewAllows() {
        // The test builds its own handler, so degrees can be fed in directly instead of coming
        // from the sensor.
        val handler = StateHandlerFactory(activity, view)()
        fun turnTo(degrees: Int): Boolean {
            handler.onOrientationChanged(degrees)
            return view.isFullscreen
        }
        // A DETAIL view without auto-rotate ignores landscape.
        assertFalse(turnTo(90))
        view.viewType = ViewType.LIVE_STREAM
        view.liveStreamInfo = LiveStreamInfo(false)
        // A live stream that cannot go fullscreen ignores landscape too; once allowed, 270 degrees
        // enters fullscreen and requests sensor landscape.
        assertFalse(turnTo(270))
        view.liveStreamInfo = LiveStreamInfo(true)
        assertTrue(turnTo(270))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.requestedOrientation)
        // Within a second of the switch, portrait is ignored.
        assertTrue(turnTo(0))
        // The real clock is used: after more than a second since the switch, 10 degrees counts as
        // portrait, leaves fullscreen and locks portrait.
        Thread.sleep(1100)
        assertFalse(turnTo(10))
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.requestedOrientation)

        view.viewType = ViewType.DETAIL
        view.detailAutoRotate = true
        Thread.sleep(1100)
        // 85 degrees rounds to one quarter turn, landscape, and auto-rotate lets a DETAIL view
        // enter fullscreen.
        assertTrue(turnTo(85))
    }

    @Test
    fun lookupsResolveFromTheRootOrTheComponentsScope() {
        // The view's lookups, having no scope, return the root singles that appModule registers.
        val koin = GlobalContext.get()
        assertSame(koin.get<w_2>(), view.w2)
        assertSame(koin.get<e_2>(), view.e2)

        // A named scope declares its own w_2 and e_2, so a component in that scope gets instances
        // different from the root's.
        loadKoinModules(module { scope(named("player")) { scoped { w_2() }; scoped { e_2() } } })
        val component = object : KoinScopeComponent {
            override val scope = koin.createScope("player", named("player"))
        }
        // Invoking the lookup directly with a KoinScopeComponent resolves from that component's
        // scope.
        val scoped = InjectedLookup(component, null, null)()
        assertSame(component.scope.get<w_2>(), scoped)
        assertNotSame(koin.get<w_2>(), scoped)
        assertSame(component.scope.get<e_2>(), InjectedLookupAlt(component, null, null)())
    }
}
