/*
 * Subscribe or unsubscribe, written by Moshi under the lowercase names given.
 */
package socket

import com.squareup.moshi.Json

enum class SubscribeOperation {
    @Json(name = "subscribe") SUBSCRIBE,
    @Json(name = "unsubscribe") UNSUBSCRIBE
}
