/*
 * Writes each throwable, with its message and stack trace, at error level under the tag
 * ErrorLogger.
 */
package nl.teltetro.logging

import android.util.Log

/**
 * Stand-in for the crash-report service, which is not rebuilt here: it writes each error to
 * Android's log.
 */
class ErrorLogger {
    fun log(throwable: Throwable) {
        Log.e("ErrorLogger", throwable.message, throwable)
    }

    companion object {
        /**
         * One shared instance, built when the companion object is first used.
         */
        val instance = ErrorLogger()
    }
}
