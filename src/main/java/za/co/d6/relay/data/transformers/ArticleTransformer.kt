/*
 * Copies an article response into the domain Article field by field, with no parsing, defaults or
 * null handling, so dates, colours and the read flag stay exactly as the response gives them.
 */
package za.co.d6.relay.data.transformers

import za.co.d6.relay.data.network.responses.ArticleResponse
import za.co.d6.relay.domain.models.Article

class ArticleTransformer {
    fun toArticle(articleResponse: ArticleResponse): Article {
        // Arguments are positional, so their order must track Article's constructor; two swapped
        // String fields would still compile and silently show the wrong text.
        return Article(
            articleResponse.id,
            articleResponse.start_date,
            articleResponse.end_date,
            articleResponse.cell_title,
            articleResponse.cell_subtitle,
            articleResponse.cell_adyo_keyword,
            articleResponse.cell_right_text,
            articleResponse.cell_right_text_color,
            articleResponse.cell_logo_url,
            articleResponse.cell_left_image_url,
            articleResponse.content_text,
            articleResponse.content_adyo_keyword,
            articleResponse.content_button_title,
            articleResponse.content_button_url,
            articleResponse.content_button_color,
            articleResponse.content_button_text_color,
            articleResponse.relay_community_ids,
            articleResponse.is_read
        )
    }
}
