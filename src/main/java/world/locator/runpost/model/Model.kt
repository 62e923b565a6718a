/*
 * Gson payload with a push token, a user token and a user id under the annotated JSON keys.
 */
package world.locator.runpost.model

import com.google.gson.annotations.SerializedName

data class Model(
        @SerializedName("tokenfcm") var fcmtoken: String?,
        @SerializedName("useritoken") var tokenuser: String?,
        @SerializedName("useridd") var userid: String?
)
