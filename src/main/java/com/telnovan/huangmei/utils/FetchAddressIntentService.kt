/*
 * Reverse-geocodes a Location from the intent into a locality name and reports it through a
 * ResultReceiver. The caller puts the receiver under RECEIVER and the location under
 * LOCATION_DATA_EXTRA. onHandleIntent runs on the IntentService worker thread and stores the
 * receiver before any sendResult call. Each result is a Bundle holding a message under
 * RESULT_DATA_KEY, sent with SUCCESS_RESULT or FAILURE_RESULT.
 */
package com.telnovan.huangmei.utils

import android.app.IntentService
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.os.Bundle
import android.os.ResultReceiver
import android.util.Log
import java.io.IOException
import java.util.Locale

class FetchAddressIntentService : IntentService(null) {

    /**
     * Replaced on every intent. sendResult reads it, so it must be set before sendResult runs.
     */
    private var resultReceiver: ResultReceiver? = null

    companion object {}

    override fun onHandleIntent(intent: Intent?) {
        resultReceiver = intent?.getParcelableExtra(RECEIVER)
        if (intent == null || resultReceiver == null) {
            Log.wtf(TAG, "No receiver received. There is nowhere to send the results.")
            return
        }

        // A missing location is reported as FAILURE_RESULT with an empty message.
        val location = intent.getParcelableExtra<Location>(LOCATION_DATA_EXTRA)
        when {
            location == null -> {
                Log.wtf(TAG, "")
                sendResult(FAILURE_RESULT, "")
                return
            }
        }

        val geocoder = Geocoder(this, Locale.getDefault())

        // Starts as an empty list, so an IOException leaves it empty and the code below takes the
        // failure branch.
        var addresses: List<Address>? = emptyList()
        var errorMessage = ""

        try {
            // A maximum of 1 means at most the single best match is returned.
            addresses = geocoder.getFromLocation(location.latitude, location.longitude, 1)
        } catch (ioException: IOException) {
            Log.e(TAG, "", ioException)
        } catch (illegalArgumentException: IllegalArgumentException) {
            // Geocoder throws IllegalArgumentException when latitude is outside -90..90 or
            // longitude is outside -180..180.
            errorMessage = "invalid_lat_long_used"
            Log.e(TAG, "invalid_lat_long_used. " +
                    "Latitude = $location.latitude , Longitude = " + "$location.longitude", illegalArgumentException)
        }

        // An empty list, including after an IOException or bad coordinates, is reported as
        // FAILURE_RESULT. Otherwise SUCCESS_RESULT is sent only when the first address has a
        // locality.
        if (addresses != null && addresses.isEmpty()) {
            if (errorMessage.isEmpty()) {
                Log.e(TAG, "")
                errorMessage = ""

            }
            sendResult(FAILURE_RESULT, errorMessage)
        } else {
            val address = addresses?.get(0)
            if (address != null && address.locality!=null){
                val currentLocation = address.locality
                sendResult(SUCCESS_RESULT, currentLocation)
            }
        }
    }

    private fun sendResult(resultCode: Int, message: String) {
        val bundle = Bundle()
        bundle.putString(RESULT_DATA_KEY, message)
        resultReceiver?.send(resultCode, bundle)
    }
}
