/*
 * The targets of a socket subscription, written in JSON under the lowercase names given.
 */
package socket

import com.squareup.moshi.Json

enum class SubscribeEntity {
    @Json(name = "timeline") TIMELINE,
    @Json(name = "messages") MESSAGES,
    @Json(name = "comments") COMMENTS
}
