/*
 * Every socket action must supply an integer id from its subclass.
 */
package socket

/**
 * The base of the actions sent over the station's socket.
 */
abstract class WebSocketAction {
    abstract val id: Int
}
