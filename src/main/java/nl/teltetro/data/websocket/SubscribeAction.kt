/*
 * Moshi-serialized websocket payload applying a subscribe operation to an entity for the station;
 * scope is optional and defaults to null.
 */
package nl.teltetro.data.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import socket.SubscribeEntity
import socket.SubscribeOperation

@JsonClass(generateAdapter = true)
internal data class SubscribeAction(
    @Json(name = "station") val station: String = "teltetro_be",
    @Json(name = "entity") val entity: SubscribeEntity,
    @Json(name = "action") val action: SubscribeOperation,
    @Json(name = "scope") val scope: String? = null
)
