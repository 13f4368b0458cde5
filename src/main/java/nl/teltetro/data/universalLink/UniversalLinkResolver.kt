/*
 * Turns incoming universal links into app destinations. resolveLocalType classifies a Uri
 * synchronously against a fixed path table and the own-host check. resolveRemote asks the
 * permalink repository what a URL points to, then maps the answer to a timeline item, a tab or a
 * web view. Tab lookups fall back to the home tab.
 */
package nl.teltetro.data.universalLink

import android.content.UriMatcher
import android.net.Uri
import io.reactivex.rxjava3.core.Single
import nl.teltetro.data.tabbar.TabBarItem
import nl.teltetro.data.timeline.TimelineItem
import nl.teltetro.ui.splash.SplashNavigation.ResolvableUniversalLink
import permalink.PermalinkItem
import permalink.UniversalLinkRepository
import tabbar.TabBarRepository

internal class UniversalLinkResolver(
    private val universalLinkRepository: UniversalLinkRepository,
    private val tabBarRepository: TabBarRepository
) {

    /**
     * The matcher is built once and only read afterwards; the "*" authority lets every path rule
     * match any host, so a link on a foreign host with a known path still resolves locally.
     */
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).also {
        it.addURI("module", "content/#/comments/#", 6) // module/content/{contentId}/comments/{commentId}
        it.addURI("*", "/berichten", 4)
        it.addURI("*", "/luister", 0)
        it.addURI("*", "/luister/*", 1)
        it.addURI("*", "/kijk", 2)
        it.addURI("*", "/kijk/*", 3)
        it.addURI("*", "/wall", 5)
    }

    /**
     * Returns the second path segment, so /kijk/foo gives "foo"; it is null when that segment is
     * absent.
     */
    fun Uri.channelId() = pathSegments.getOrNull(1)

    /**
     * The match is exact, so any other subdomain counts as foreign.
     */
    fun isOwnHost(host: String?) = host == "station.example" || host == "www.station.example"

    fun resolveLocalType(uri: Uri): LocalResolvableUniversalLinkType {
        return when (uriMatcher.match(uri)) {
            0 -> LocalResolvableUniversalLinkType.PlayerLinkType(audioStream = "teltetro_be")                      // /luister
            // With no second segment, the default stream "teltetro_be" is used.
            1 -> LocalResolvableUniversalLinkType.PlayerLinkType(audioStream = uri.channelId() ?: "teltetro_be", goFullScreen = false) // /luister/{channel}
            2 -> LocalResolvableUniversalLinkType.PlayerLinkType(audioStream = "teltetro_be", goFullScreen = true) // /kijk
            3 -> LocalResolvableUniversalLinkType.PlayerLinkType(audioStream = uri.channelId() ?: "teltetro_be", goFullScreen = true) // /kijk/{channel}
            4 -> LocalResolvableUniversalLinkType.MessagesLinkType                                               // /berichten
            5 -> LocalResolvableUniversalLinkType.HomeLinkType                                                   // /wall
            // The "#" wildcard only matches digits, and pathSegments[1] is the content id, so
            // module/content/12/comments/34 yields 12.
            6 -> LocalResolvableUniversalLinkType.CommentsLinkType(uri.pathSegments[1].toInt())                  // module/content/{contentId}/comments/{commentId}
            else -> when {
                // A null host also fails this check and opens in a web view.
                !isOwnHost(uri.host)          -> LocalResolvableUniversalLinkType.WebViewLinkType(uri) // any other host
                uri.pathSegments.isNotEmpty() -> LocalResolvableUniversalLinkType.UnresolvedLinkType   // any other path on the own host
                else                          -> LocalResolvableUniversalLinkType.HomeLinkType         // /
            }
        }
    }

    fun resolveRemote(resolvable: ResolvableUniversalLink): Single<ResolvedUniversalLinkType> {
        return universalLinkRepository.getPermalinkItem(resolvable.url)
            .flatMap { permalinkItem: PermalinkItem ->
                when (permalinkItem) {
                    is TimelineItem -> Single.just(ResolvedUniversalLinkType.TimeLineLinkType(permalinkItem))
                    is RemoteResolvableLinkType.Tab -> loadTabLink(permalinkItem.id)
                    is RemoteResolvableLinkType.NotSupported -> Single.just(ResolvedUniversalLinkType.WebViewLinkType(resolvable.uri))
                    else -> Single.just(ResolvedUniversalLinkType.WebViewLinkType(resolvable.uri))
                }
            }
    }

    /**
     * An empty tab stream makes firstOrError fail, and onErrorReturn turns that or any repository
     * error into the home tab, so this Single never errors.
     */
    private fun loadTabLink(id: String) = tabBarRepository.getTabItem(id)
        .firstOrError()
        .map { ResolvedUniversalLinkType.TabLinkType(it) }
        .onErrorReturn { ResolvedUniversalLinkType.TabLinkType(TabBarItem.Home) }
}
