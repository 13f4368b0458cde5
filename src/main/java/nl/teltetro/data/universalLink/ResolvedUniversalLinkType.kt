/*
 * The three outcomes of asking the backend about a link: a timeline item, a tab, or a web page.
 */
package nl.teltetro.data.universalLink

import android.net.Uri
import nl.teltetro.data.tabbar.TabBarItem
import nl.teltetro.data.timeline.TimelineItem

/** Where a link leads, as the backend resolved it. */
sealed class ResolvedUniversalLinkType {
    data class TimeLineLinkType(val item: TimelineItem) : ResolvedUniversalLinkType()
    data class TabLinkType(val tab: TabBarItem) : ResolvedUniversalLinkType()
    /**
     * Carries a link itself; the resolver test expects this for station.example/actie, with that
     * same address.
     */
    data class WebViewLinkType(val uri: Uri) : ResolvedUniversalLinkType()
}
