package za.co.d6.relay.data.network

import android.content.Context

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Retrofit client for one backend host. Subclasses (and the Koin module) may still change
 * okHttpClient in their init blocks: the client is built on the first use of service.
 */
open class APIClient(context: Context, private val baseUrl: String) {

    val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(HeaderInterceptor(context))

    val service: BaseNetworkService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NetworkService::class.java)
    }
}
