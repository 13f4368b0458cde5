/*
 * Checks the exact JSON that appModule's Moshi writes for the socket's authenticate and subscribe
 * actions.
 */
package nl.teltetro.data.websocket

import com.squareup.moshi.Moshi
import nl.teltetro.appModule
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.dsl.koinApplication
import socket.SubscribeEntity
import socket.SubscribeOperation

class SocketActionsTest {

    /**
     * A private koinApplication builds the module without touching the global context, so no
     * stopKoin is needed.
     */
    private val moshi = koinApplication { modules(appModule) }.koin.get<Moshi>()

    @Test
    fun authenticateActionWritesItsIdTokenAndDefaults() {
        // Only id and token are passed; action, station and method come from defaults, and the key
        // order must match the string exactly.
        assertEquals(
            """{"id":7,"action":"authenticate","station":"teltetro_be","method":"gigya","token":"secret"}""",
            moshi.adapter(AuthenticateAction::class.java).toJson(AuthenticateAction(id = 7, token = "secret"))
        )
    }

    @Test
    fun subscribeActionWritesJsonNamesAndLeavesANullScopeOut() {
        // With no scope given it stays null, and Moshi leaves nulls out by default; the enums are
        // written under their @Json names.
        val action = SubscribeAction(entity = SubscribeEntity.COMMENTS, action = SubscribeOperation.UNSUBSCRIBE)
        assertEquals(
            """{"station":"teltetro_be","entity":"comments","action":"unsubscribe"}""",
            moshi.adapter(SubscribeAction::class.java).toJson(action)
        )
    }
}
