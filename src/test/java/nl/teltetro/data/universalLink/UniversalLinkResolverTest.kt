/*
 * Checks UniversalLinkResolver under Robolectric against a local stub backend. Local resolution
 * maps hosts and paths without the network, and remote resolution maps the backend's permalink
 * answers to resolved types or errors.
 */
package nl.teltetro.data.universalLink

import android.net.Uri
import nl.teltetro.BACKEND_URL
import nl.teltetro.data.tabbar.TabBarItem
import nl.teltetro.data.timeline.TimelineItem
import nl.teltetro.data.universalLink.LocalResolvableUniversalLinkType.*
import nl.teltetro.data.universalLink.ResolvedUniversalLinkType.TabLinkType
import nl.teltetro.data.universalLink.ResolvedUniversalLinkType.TimeLineLinkType
import nl.teltetro.ui.splash.SplashNavigation.ResolvableUniversalLink
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import retrofit2.HttpException
import stubs.BackendStub

@RunWith(RobolectricTestRunner::class)
class UniversalLinkResolverTest {

    /**
     * The stub is started before the resolver is fetched, so its URL is known when the property is
     * set.
     */
    private val backend = BackendStub().start()
    /**
     * BACKEND_URL must be set before this first get, because Retrofit reads the property when it
     * is first built; the singleton then points at the stub.
     */
    private val resolver = GlobalContext.get().run {
        setProperty(BACKEND_URL, backend.url)
        get<UniversalLinkResolver>()
    }

    @After
    fun tearDown() {
        // Stopping Koin also drops the singletons, so the next test builds a fresh Retrofit for
        // its own stub.
        backend.stop()
        stopKoin()
    }

    private fun local(link: String) = resolver.resolveLocalType(Uri.parse(link))

    /**
     * test() subscribes a TestObserver, and await blocks until the Single succeeds or fails.
     */
    private fun remote(link: String) = resolver.resolveRemote(ResolvableUniversalLink(Uri.parse(link))).test().await()

    @Test
    fun resolvesEachLocalPath() {
        // A bare luister path falls back to the teltetro_be stream, while an extra segment names
        // the stream, as with jazz.
        assertEquals(PlayerLinkType("teltetro_be"), local("https://station.example/luister"))
        assertEquals(PlayerLinkType("jazz"), local("https://station.example/luister/jazz"))
        // kijk links name streams the same way but ask for fullscreen; the www host counts as the
        // station's host too.
        assertEquals(PlayerLinkType("teltetro_be", goFullScreen = true), local("https://station.example/kijk"))
        assertEquals(PlayerLinkType("studio", goFullScreen = true), local("https://www.station.example/kijk/studio"))
        assertEquals(MessagesLinkType, local("https://station.example/berichten"))
        assertEquals(HomeLinkType, local("https://station.example/wall"))
        // Only the number after content, 12, is kept; the trailing 34 is ignored.
        assertEquals(CommentsLinkType(12), local("teltetro://module/content/12/comments/34"))
    }

    @Test
    fun resolvesOtherLinksByHost() {
        val foreign = Uri.parse("https://elsewhere.example/page")
        // A link on another host opens unchanged in a web view.
        assertEquals(WebViewLinkType(foreign), resolver.resolveLocalType(foreign))
        // An unknown path on the station's host stays unresolved, while the bare www root leads
        // home.
        assertEquals(UnresolvedLinkType, local("https://station.example/onbekend"))
        assertEquals(HomeLinkType, local("https://www.station.example/"))
    }

    @Test
    fun resolvesRemoteItemsThroughTheBackend() {
        // The titles and ids here come from the stub's answers for each address.
        remote("https://station.example/nieuws/1").assertValue(TimeLineLinkType(TimelineItem(1, "Morning show")))
        remote("https://station.example/programmas").assertValue(TabLinkType(TabBarItem("shows", "Shows")))
        // archief resolves to the fixed Home tab, not to a tab fetched with its own title.
        remote("https://station.example/archief").assertValue(TabLinkType(TabBarItem.Home))
        remote("https://station.example/actie")
            .assertValue(ResolvedUniversalLinkType.WebViewLinkType(Uri.parse("https://station.example/actie")))
        // An HTTP error answer reaches the subscriber as HttpException, not as a fallback type.
        remote("https://station.example/onbekend").assertError(HttpException::class.java)
    }
}
