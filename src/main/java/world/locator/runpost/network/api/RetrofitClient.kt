/*
 * Builds one ApiInterface when constructed, over an OkHttp client with a logging interceptor, and
 * returns that same instance from every buildService call. The base URL comes from a fresh
 * NetworkModule, so the system-property override applies here as well.
 */
package world.locator.runpost.network.api

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import world.locator.runpost.network.di.NetworkModule

class RetrofitClient {
    private var service: ApiInterface
    fun buildService():ApiInterface{
        return service
    }

    init {
        val interceptor = HttpLoggingInterceptor()
        // BASIC logs only the request and response lines.
        interceptor.level = HttpLoggingInterceptor.Level.BASIC
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .build()
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(NetworkModule().provideApiUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(client)
            .build()
        service = retrofit.create(ApiInterface::class.java)
    }
}
