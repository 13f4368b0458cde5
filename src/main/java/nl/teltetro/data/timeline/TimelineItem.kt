/*
 * A timeline entry with an id and a title, decoded when a permalink's type is "timeline".
 */
package nl.teltetro.data.timeline

import com.squareup.moshi.JsonClass
import permalink.PermalinkItem

@JsonClass(generateAdapter = true)
data class TimelineItem(val id: Int, val title: String) : PermalinkItem
