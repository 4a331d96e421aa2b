package za.co.d6.relay.utils

import android.content.Context

import com.google.gson.Gson

import java.util.UUID

import za.co.d6.relay.R
import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.Ad
import za.co.d6.relay.domain.models.Article
import za.co.d6.relay.domain.models.Community
import za.co.d6.relay.domain.models.User

/**
 * Which ads the communities allow, the ad network's ids for the ad views, and the notices list
 * with its ad slots and sponsored articles mixed in.
 */
object AdHelper {

    const val AD_TYPE_SPONSOR = "sponsor"
    const val AD_TYPE_BANNER = "banner"
    const val AD_TYPE_ARTICLE = "article"

    // An ad slot follows every AD_INTERVAL notices, a sponsored article every ARTICLE_INTERVAL.
    private const val AD_INTERVAL = 5
    private const val ARTICLE_INTERVAL = 4

    /**
     * Null means all of the user's communities.
     */
    private var filterCommunity: Community? = null

    // Sponsored articles of the user's communities, as last loaded for the notices list.
    var articles: List<Article> = emptyList()

    fun setFilterCommunity(community: Community?) {
        filterCommunity = community
    }

    /**
     * True when the community allows ads of the given type; an unknown community allows none.
     */
    fun isAdsEnabled(communityId: UUID, adType: String): Boolean {
        val community = CommunityHelper.communities.firstOrNull { it.id == communityId } ?: return false
        return when (adType) {
            AD_TYPE_SPONSOR -> community.adsSponsorEnabled
            AD_TYPE_BANNER -> community.adsBannersEnabled
            AD_TYPE_ARTICLE -> community.adsSponsoredArticlesEnabled
            else -> false
        }
    }

    /**
     * With no filter, ads of a type show when any of the user's communities allows them.
     */
    private fun isAdsEnabledForFilter(adType: String): Boolean =
        filterCommunity?.let { isAdsEnabled(it.id, adType) }
            ?: CommunityHelper.communities.any { isAdsEnabled(it.id, adType) }

    /**
     * The zone of an ad place: the first entry of its array in production, the second (when
     * there is one) in staging.
     */
    fun getZoneId(context: Context, arrayRes: Int): Int {
        val zones = context.resources.getIntArray(arrayRes)
        // Read on every call, so an environment switch takes effect on the next request.
        val env = SharedPreferencesManager(context).getValueString(SharedPreferencesManager.ENV, Globals.ENV_PROD)
        // An empty zone array throws here.
        return if (env == Globals.ENV_STAGING && zones.size > 1) zones[1] else zones[0]
    }

    fun getNetworkId(context: Context): Int = context.resources.getInteger(R.integer.ad_network_id)

    /**
     * Null when no user is stored.
     */
    fun getUserId(context: Context): String? =
        Gson().fromJson(SharedPreferencesManager(context).getValueString(SharedPreferencesManager.USER), User::class.java)
            ?.id?.toString()

    /**
     * Keywords of the filtered community, or of all the user's communities.
     */
    fun getKeywords(): List<String> =
        filterCommunity?.adsMobileKeywords
            ?: CommunityHelper.communities.flatMap { it.adsMobileKeywords ?: emptyList() }

    fun getListWithAds(list: ArrayList<Any>): ArrayList<Any> {
        // When banners aren't allowed, the same list instance comes back unchanged.
        if (!isAdsEnabledForFilter(AD_TYPE_BANNER)) return list
        val result = ArrayList<Any>()
        list.forEachIndexed { index, item ->
            result.add(item)
            // index + 1 counts notices, so an ad never opens the list. For example, 12 notices get
            // ads after the 5th and 10th, 14 items in all.
            if ((index + 1) % AD_INTERVAL == 0) result.add(Ad())
        }
        return result
    }

    /**
     * Returns the input itself when no articles match or articles aren't allowed.
     */
    fun getListWithArticles(list: ArrayList<Any>): Collection<Any?> {
        // With a filter, only articles whose relayIds hold that community's id are kept; with no
        // filter, all of them.
        val shown = articles.filter { article ->
            filterCommunity?.let { article.relayIds.contains(it.id.toString()) } ?: true
        }
        if (shown.isEmpty() || !isAdsEnabledForFilter(AD_TYPE_ARTICLE)) return list
        val result = ArrayList<Any?>()
        var next = 0
        list.forEachIndexed { index, item ->
            result.add(item)
            // Articles are used once each, in order. With 10 notices and 1 article, it follows the
            // 4th notice and nothing follows the 8th.
            if ((index + 1) % ARTICLE_INTERVAL == 0 && next < shown.size) result.add(shown[next++])
        }
        return result
    }
}
