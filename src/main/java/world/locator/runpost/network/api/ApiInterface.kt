/*
 * Declares one JSON POST to fcm.php; it returns a Call the caller must execute or enqueue.
 * RetrofitClient builds this interface.
 */
package world.locator.runpost.network.api

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

import world.locator.runpost.model.Model
import world.locator.runpost.model.RequestResponseModel

interface ApiInterface {

    @Headers("Content-Type: application/json")
    @POST("fcm.php")
    fun sendData(@Body model: Model?): Call<RequestResponseModel?>?

}
