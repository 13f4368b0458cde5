// Stand-in for the station's backend, which is not at hand here. It answers the two requests that
// the app's UniversalLinkRepository and TabBarRepository send, from backend.json beside it; what
// the file lacks gets 404.
package stubs

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class BackendStub(data: File = File("stubs/backend.json"), port: Int = 0) {

    private val moshi = Moshi.Builder().build()
    private val mapType = Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java)
    private val adapter = moshi.adapter<Map<String, Any>>(mapType)
    private val data = adapter.fromJson(data.readText())!!
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    val url get() = "http://localhost:${server.address.port}/"

    init {
        server.createContext("/permalink") { exchange ->
            val link = URLDecoder.decode(exchange.requestURI.rawQuery.orEmpty().substringAfter("url="), "UTF-8")
            respond(exchange, "permalinks", link)
        }
        server.createContext("/tabs/") { exchange ->
            respond(exchange, "tabs", exchange.requestURI.path.removePrefix("/tabs/"))
        }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun respond(exchange: HttpExchange, section: String, key: String) {
        @Suppress("UNCHECKED_CAST")
        val item = (data[section] as Map<String, Map<String, Any>>)[key]
        val body = item?.let { adapter.toJson(it).toByteArray() } ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(if (item != null) 200 else 404, if (body.isEmpty()) -1 else body.size.toLong())
        exchange.responseBody.use { it.write(body) }
    }
}

/** Serves on the port given (8080 when none) until stopped. */
fun main(args: Array<String>) {
    val stub = BackendStub(port = args.firstOrNull()?.toInt() ?: 8080).start()
    println("Backend stand-in at ${stub.url}")
}
