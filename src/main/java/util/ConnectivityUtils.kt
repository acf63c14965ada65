/*
 * Reports whether the device's active network uses Wi-Fi, cellular or Ethernet transport.
 */
package util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal fun isNetworkConnected(context: Context): Boolean {
    val appContext = context.applicationContext
    val connManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val activeNetwork = connManager.activeNetwork

    // With no active network the capabilities are null, and the == true comparison turns that null
    // into false; a network with none of the three transports also gives false.
    return connManager.getNetworkCapabilities(activeNetwork)?.let {
        it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||   // Wi-Fi
        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || // Cellular
        it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    } == true
}
