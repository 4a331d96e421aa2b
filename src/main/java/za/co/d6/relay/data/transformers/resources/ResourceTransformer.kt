/*
 * Converts a network resource into a domain Resource whose payload depends on its type. The type
 * is compared with four notice-type constants. The attributes are re-serialized to JSON and bound
 * by Gson to the matching response class, and a type-specific transformer builds the payload. Any
 * exception along the way, or a type that matches none of the constants, gives null instead.
 */
package za.co.d6.relay.data.transformers.resources

import com.google.gson.Gson
import org.json.JSONObject
import za.co.d6.relay.data.network.responses.resources.AlbumResourceResponse
import za.co.d6.relay.data.network.responses.resources.FileResourceResponse
import za.co.d6.relay.data.network.responses.resources.ImageResourceResponse
import za.co.d6.relay.data.network.responses.resources.ResourceResponse
import za.co.d6.relay.data.network.responses.resources.VideoResourceResponse
import za.co.d6.relay.data.utils.DateFormatter
import za.co.d6.relay.data.utils.Globals
import za.co.d6.relay.domain.models.resources.Resource

class ResourceTransformer {
    companion object {
        /**
         * The return type is Resource<*> because the payload type differs in each branch. Callers
         * receive null both for an unknown type and for any conversion that threw.
         */
        fun toResource(resourceResponse: ResourceResponse) : Resource<*>? {
            try {
                // Branches are checked in order, and the first matching constant wins. Wrapping
                // attributes in a JSONObject and calling toString produces a JSON string that Gson
                // parses into FileResourceResponse. The !! on each date turns a null from
                // DateFormatter into a NullPointerException, which the catch below turns into a
                // null result.
                if(resourceResponse.type == Globals.NOTICE_TYPE_FILE){
                        return Resource(
                                resourceResponse.id,
                                resourceResponse.notice_id,
                                resourceResponse.notice_title,
                                resourceResponse.community_image,
                                resourceResponse.type,
                                FileResourceTransformer.toFileResource(Gson().fromJson(JSONObject(resourceResponse.attributes).toString(), FileResourceResponse::class.java)),
                                DateFormatter.toSimpleDate(resourceResponse.created_at)!!,
                                DateFormatter.toSimpleDate(resourceResponse.updated_at)!!
                        )
                } else if(resourceResponse.type == Globals.NOTICE_TYPE_IMAGE){
                    // This branch has the same shape as the file branch, but the attributes are
                    // bound to ImageResourceResponse and converted by ImageResourceTransformer.
                    return Resource(
                            resourceResponse.id,
                            resourceResponse.notice_id,
                            resourceResponse.notice_title,
                            resourceResponse.community_image,
                            resourceResponse.type,
                            ImageResourceTransformer.toImageResource(Gson().fromJson(JSONObject(resourceResponse.attributes).toString(), ImageResourceResponse::class.java)),
                            DateFormatter.toSimpleDate(resourceResponse.created_at)!!,
                            DateFormatter.toSimpleDate(resourceResponse.updated_at)!!
                    )
                } else if(resourceResponse.type == Globals.NOTICE_TYPE_YOUTUBE){
                    // The YouTube type binds its attributes to VideoResourceResponse and converts
                    // them with VideoResourceTransformer.toVideoResources.
                    return Resource(
                            resourceResponse.id,
                            resourceResponse.notice_id,
                            resourceResponse.notice_title,
                            resourceResponse.community_image,
                            resourceResponse.type,
                            VideoResourceTransformer.toVideoResources(Gson().fromJson(JSONObject(resourceResponse.attributes).toString(), VideoResourceResponse::class.java)),
                            DateFormatter.toSimpleDate(resourceResponse.created_at)!!,
                            DateFormatter.toSimpleDate(resourceResponse.updated_at)!!
                    )
                } else if(resourceResponse.type == Globals.NOTICE_TYPE_ALBUM){
                    // Albums bind their attributes to AlbumResourceResponse and are converted by
                    // AlbumResourceTransformer. Both dates must still parse, or the whole resource
                    // becomes null.
                    return Resource(
                        resourceResponse.id,
                        resourceResponse.notice_id,
                        resourceResponse.notice_title,
                        resourceResponse.community_image,
                        resourceResponse.type,
                        AlbumResourceTransformer.toAlbumResource(Gson().fromJson(JSONObject(resourceResponse.attributes).toString(), AlbumResourceResponse::class.java)),
                        DateFormatter.toSimpleDate(resourceResponse.created_at)!!,
                        DateFormatter.toSimpleDate(resourceResponse.updated_at)!!
                    )
                }
            } catch (e: Exception){
                // Unparseable resources yield null
            }

            // This line is reached when the type matches none of the four constants, or when any
            // step above threw an Exception, since the catch swallows all of them. Errors are not
            // Exceptions, so they are not caught and still propagate.
            return null
        }
    }
}
