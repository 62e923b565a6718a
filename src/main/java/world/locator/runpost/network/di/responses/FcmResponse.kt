package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

/**
 * The JSON key fcmtoken is read into the property tokenuser.
 */
data class FcmResponse(
    @SerializedName("fcmtoken") val tokenuser: String
)
