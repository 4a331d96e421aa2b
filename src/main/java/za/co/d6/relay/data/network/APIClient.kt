package za.co.d6.relay.data.network

import android.content.Context
import android.content.Intent

import java.io.IOException
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import org.koin.java.KoinJavaComponent.inject

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import za.co.d6.relay.data.utils.Environment
import za.co.d6.relay.data.utils.Globals

/**
 * Retrofit client for one backend host. Subclasses (and the Koin module) may still change
 * okHttpClient in their init blocks: the client is built on the first use of service.
 */
open class APIClient(private val context: Context, private val baseUrl: String) {

    /**
     * Resolved from Koin on first use, which is the first fallback.
     */
    private val environment: Environment by inject(Environment::class.java)

    /**
     * Application interceptors run in the order added. unauthorized is outermost, so it sees the
     * final response, after any authenticator and fallback. withFallback is innermost, so a
     * rerouted request keeps the headers HeaderInterceptor added.
     */
    val okHttpClient: OkHttpClient.Builder = OkHttpClient.Builder()
        .connectTimeout(30, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .addInterceptor(Interceptor { chain -> unauthorized(chain) })
        .addInterceptor(HeaderInterceptor(context))
        .addInterceptor(Interceptor { chain -> withFallback(chain) })

    val service: BaseNetworkService by lazy {
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttpClient.build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(NetworkService::class.java)
    }

    /**
     * An authorised call still refused after TokenAuthenticator's token refresh means the session
     * is over: UnauthorizedException, which the view models pass on to AppActivity's logout.
     */
    private fun unauthorized(chain: Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        // A 401 on a call sent without a token, such as an OTP request, reaches the caller as a
        // plain response.
        if (response.code() == 401 && response.request().header("Authorization") != null) {
            response.close()
            throw UnauthorizedException()
        }
        return response
    }

    /**
     * A call whose host can't be reached is sent once more to the environment's fallback host,
     * and the fallback in use is announced (Globals.BASE_URL_CHANGED, shown by AppActivity when
     * the debug option is on).
     */
    private fun withFallback(chain: Interceptor.Chain): okhttp3.Response {
        val request = chain.request()
        try {
            return chain.proceed(request)
        } catch (e: IOException) {
            val fallback = environment.fallbackFor(baseUrl)
            val url = request.url().toString()
            // Only requests on this client's own base URL are rerouted. For example, base B plus
            // "v1/me" becomes the fallback plus "v1/me".
            if (fallback == null || !url.startsWith(baseUrl)) throw e
            context.sendBroadcast(Intent(Globals.BASE_URL_CHANGED).putExtra("URL", fallback))
            // An IOException from this retry is not caught, so only one fallback attempt is made.
            return chain.proceed(request.newBuilder().url(fallback + url.removePrefix(baseUrl)).build())
        }
    }
}
