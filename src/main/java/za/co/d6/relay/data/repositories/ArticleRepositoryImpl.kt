/*
 * Fetches articles for the subscribed ids on the IO dispatcher and maps each response item to a
 * domain Article. A successful response is wrapped in Result.success. Any failed call throws
 * NetworkCallException instead of returning Result.failure, so callers must catch it.
 */
package za.co.d6.relay.data.repositories

import java.util.UUID
import kotlin.collections.joinToString
import kotlin.io.readText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.awaitResponse
import za.co.d6.relay.data.network.BaseNetworkService
import za.co.d6.relay.data.transformers.ArticleTransformer
import za.co.d6.relay.data.utils.NetworkCallException
import za.co.d6.relay.domain.models.Article
import za.co.d6.relay.domain.repositories.ArticleRepository

class ArticleRepositoryImpl(private val mediaNetworkService: BaseNetworkService) :
    ArticleRepository {
    override suspend fun listArticles(subscribedIds: List<UUID>): Result<List<Article>> {
        return withContext(Dispatchers.IO) {
            // The ids go out as one comma-separated value, so two ids become "id1,id2".
            val response =
                mediaNetworkService.getArticles(subscribedIds.joinToString(","), "relay")
                    .awaitResponse()

            if (response.isSuccessful) {
                Result.success(response.body()!!.map { article -> ArticleTransformer().toArticle(article)  })
            } else {
                response.errorBody()?.let {
                    // An error body that does not parse falls back to an empty JSONObject. The
                    // exception then carries a null message, which is the same result as having no
                    // error body.
                    val errorObj = runCatching { JSONObject(it.charStream().readText()) }.getOrElse { JSONObject() }
                    throw NetworkCallException(if (errorObj.has("message")) errorObj.getString("message") else null)
                } ?: throw NetworkCallException(null)
            }
        }
    }
}
