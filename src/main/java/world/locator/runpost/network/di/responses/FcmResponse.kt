package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

/**
 * The push token, read from the JSON key fcmtoken.
 */
data class FcmResponse(
    @SerializedName("fcmtoken") val fcmToken: String
)
