/*
 * Refreshes the owner's feed when the device has a usable network, using the current sort order
 * from the UI state. The refresh is skipped while a load is already in progress.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

internal class NetworkConnectivityRefresh(
    private val owner: FeedTabFragment
) {
    suspend fun run() {
        val connectivityManager = owner.requireContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Without an active network or readable capabilities, it returns without refreshing.
        val activeNetwork = connectivityManager.activeNetwork ?: return
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            ?: return
        // Only Wi-Fi, cellular and Ethernet transports count, so other transports such as VPN-only
        // links give false.
        val hasNetwork = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
        if (hasNetwork) {
            with(owner.viewModel) {
                if (!isLoading) {
                    refresh(uiState.value.order)
                }
            }
        }
    }
}
