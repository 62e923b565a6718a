/*
 * Registration reply, whose userdata object holds the new user's token and id.
 */
package world.locator.runpost.network.di.responses

import com.google.gson.annotations.SerializedName

data class RegisterResponse(@SerializedName("userdata") val userdata: RegisterUserData)
