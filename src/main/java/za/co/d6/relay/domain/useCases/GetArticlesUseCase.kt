/*
 * Fetches the article list from the repository, turning a missing subscribed-id list into an empty
 * one before the call.
 */
package za.co.d6.relay.domain.useCases

import java.util.UUID

import za.co.d6.relay.domain.models.Article
import za.co.d6.relay.domain.repositories.ArticleRepository

class GetArticlesUseCase(private val articleRepository: ArticleRepository) {
    suspend fun getArticles(
        subscribedIds: List<UUID>? = null,
    ): Result<List<Article>> {
        return articleRepository.listArticles(
            subscribedIds = subscribedIds.orEmpty()
        )
    }
}
