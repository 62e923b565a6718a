/*
 * Declares the coroutine calls for login, registration and the news board, resolved against the
 * base URL of the Retrofit built in NetworkModule. Each returns a Response wrapper, so a non-2xx
 * status arrives as a value to check rather than being thrown.
 */
package world.locator.runpost.network.api

import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

import world.locator.runpost.network.di.responses.AuthResponse
import world.locator.runpost.network.di.responses.NewsboardResponse
import world.locator.runpost.network.di.responses.RegisterResponse

interface Api {

    /**
     * The Kotlin parameter login is sent under the form key email.
     */
    @FormUrlEncoded
    @POST("auth.php")
    suspend fun login(
        @Field("email") login: String,
        @Field("pass") pass: String
    ): Response<AuthResponse>

    @FormUrlEncoded
    @POST("registration.php")
    suspend fun register(
        @Field("email") login: String,
        @Field("cellphone") cellphone: String,
        @Field("name") name: String,
        @Field("pass") pass: String
    ): Response<RegisterResponse>

    @GET("newsboard.php")
    suspend fun getNewsBoard(): Response<NewsboardResponse>

}
