/*
 * The permalink answers, other than timeline items, that the app's Moshi can produce.
 */
package nl.teltetro.data.universalLink

import com.squareup.moshi.JsonClass
import permalink.PermalinkItem

/** Permalink items that are not timeline items. */
sealed class RemoteResolvableLinkType : PermalinkItem {
    @JsonClass(generateAdapter = true)
    data class Tab(val id: String) : RemoteResolvableLinkType()
    /**
     * NotSupported is the shared object that Moshi returns for any unknown "type" label.
     */
    object NotSupported : RemoteResolvableLinkType()
}
