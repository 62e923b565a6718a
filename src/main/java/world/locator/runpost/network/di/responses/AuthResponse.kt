/*
 * Gson maps the login reply's user_token and user_id keys onto these fields.
 */
package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

data class AuthResponse(
    @SerializedName("user_token") val userToken: String,
    @SerializedName("user_id") val userID: String
)
