/*
 * Contract for listing articles for the given subscribed ids, returned as a Result.
 */
package za.co.d6.relay.domain.repositories

import java.util.UUID

import za.co.d6.relay.domain.models.Article

interface ArticleRepository {
    suspend fun listArticles(subscribedIds: List<UUID>): Result<List<Article>>
}
