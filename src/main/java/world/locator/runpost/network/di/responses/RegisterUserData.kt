/*
 * Token and id inside the registration reply, using the same keys as AuthResponse.
 */
package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

data class RegisterUserData(
    @SerializedName("user_token") val userToken: String,
    @SerializedName("user_id") val userID: String
)
