/*
 * Reports whether the active network is connected, using ConnectivityManager.
 */
package nl.teltetro.util

import android.content.Context
import android.net.ConnectivityManager

/** Whether a network is connected. */
@Suppress("DEPRECATION")
fun isConnected(context: Context): Boolean {
    val connectivityManager = context.getSystemService(ConnectivityManager::class.java)
    // With no active network this is null, which counts as not connected.
    return connectivityManager.activeNetworkInfo?.isConnected == true
}
