/*
 * Moshi-serialized websocket message that authenticates with a token; callers supply only id and
 * token, while action, station and method have fixed defaults.
 */
package nl.teltetro.data.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import socket.WebSocketAction

@JsonClass(generateAdapter = true)
internal data class AuthenticateAction(
    override val id: Int,
    @Json(name = "action") val action: String = "authenticate",
    @Json(name = "station") val station: String = "teltetro_be",
    @Json(name = "method") val method: String = "gigya",
    @Json(name = "token") val token: String
) : WebSocketAction()
