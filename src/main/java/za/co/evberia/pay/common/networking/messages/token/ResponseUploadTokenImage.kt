/*
 * Gson maps the JSON key tokenImageID onto the tokenImageId property.
 */
package za.co.evberia.pay.common.networking.messages.token

import com.google.gson.annotations.SerializedName

data class ResponseUploadTokenImage(
        @SerializedName("tokenImageID") val tokenImageId: String
)
