/*
 * Dagger module that supplies the base URL, a Gson instance, a Retrofit built from both, and the
 * Api created from that Retrofit, each scoped to AppScope. The URL reaches provideRetrofit through
 * the api_url name.
 */
package world.locator.runpost.network.di

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import javax.inject.Named

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import world.locator.runpost.app.di.AppScope
import world.locator.runpost.network.api.Api

@Module
class NetworkModule {

    @Provides
    @Named("api_url")
    @AppScope
    fun provideApiUrl(): String {
        // The JVM property named by API_URL_PROPERTY wins when set, otherwise the built-in default
        // is used. Retrofit's baseUrl rejects a value that does not end with a slash.
        return System.getProperty(API_URL_PROPERTY, "https://service.example/01api001/")
    }

    @Provides
    @AppScope
    fun provideGson(): Gson {
        return Gson()
    }

    @Provides
    @AppScope
    fun provideRetrofit(
        @Named("api_url") url: String,
        gson: Gson
    ): Retrofit {
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
    }

    @Provides
    @AppScope
    fun provideApi(retrofit: Retrofit): Api {
        return retrofit.create(Api::class.java)
    }

    companion object {
        /** JVM system property that, when set, replaces the default API base URL. */
        const val API_URL_PROPERTY = "runpost.api.url"
    }
}
