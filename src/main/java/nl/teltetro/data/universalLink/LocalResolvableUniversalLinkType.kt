/*
 * The outcomes of resolving a link on the device: a player stream, messages, home, comments, a web
 * page, or no match.
 */
package nl.teltetro.data.universalLink

import android.net.Uri

/** Where a link leads without asking the backend. */
sealed class LocalResolvableUniversalLinkType {
    /**
     * goFullScreen defaults to false; the resolver test expects it to be true for kijk links and
     * false for luister links.
     */
    data class PlayerLinkType(val audioStream: String, val goFullScreen: Boolean = false) : LocalResolvableUniversalLinkType()
    object MessagesLinkType : LocalResolvableUniversalLinkType()
    object HomeLinkType : LocalResolvableUniversalLinkType()
    data class CommentsLinkType(val contentId: Int) : LocalResolvableUniversalLinkType()
    data class WebViewLinkType(val uri: Uri) : LocalResolvableUniversalLinkType()
    object UnresolvedLinkType : LocalResolvableUniversalLinkType()
}
