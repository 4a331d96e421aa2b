/*
 * Converts a generic network ComponentResponse into a typed domain Component, choosing a decoder
 * from its type field. The single entry point, toComponent, turns the untyped attributes map into
 * the matching response class by an org.json-to-Gson round trip. It passes that to a per-type
 * transformer, such as EventComponentTransformer or ImageComponentTransformer, and wraps the
 * result with the original id and type. Unknown types, and any exception along the way, yield null
 * instead of propagating; this includes exceptions thrown inside the per-type transformers. No
 * state is kept between calls, since each branch builds its own Gson instance.
 */
package za.co.d6.relay.data.transformers.components

import com.google.gson.Gson
import org.json.JSONObject
import za.co.d6.relay.data.network.responses.components.AlbumComponentResponse
import za.co.d6.relay.data.network.responses.components.ComponentResponse
import za.co.d6.relay.data.network.responses.components.ContactComponentResponse
import za.co.d6.relay.data.network.responses.components.EventComponentResponse
import za.co.d6.relay.data.network.responses.components.FileComponentResponse
import za.co.d6.relay.data.network.responses.components.ImageComponentResponse
import za.co.d6.relay.data.network.responses.components.LocationComponentResponse
import za.co.d6.relay.data.network.responses.components.NoticeAttachmentComponentResponse
import za.co.d6.relay.data.network.responses.components.ProgressBarComponentResponse
import za.co.d6.relay.data.network.responses.components.TextComponentResponse
import za.co.d6.relay.data.network.responses.components.WebViewComponentResponse
import za.co.d6.relay.data.network.responses.components.YoutubeComponentResponse
import za.co.d6.relay.data.network.responses.components.payments.PaymentComponentResponse
import za.co.d6.relay.data.network.responses.components.responses.BooleanResponseComponentResponse
import za.co.d6.relay.data.network.responses.components.responses.ChoiceResponseComponentResponse
import za.co.d6.relay.data.network.responses.components.responses.FileResponseComponentResponse
import za.co.d6.relay.data.network.responses.components.responses.ImageResponseComponentResponse
import za.co.d6.relay.data.network.responses.components.responses.TextResponseComponentResponse
import za.co.d6.relay.data.transformers.components.payments.PaymentComponentTransformer
import za.co.d6.relay.data.transformers.components.responses.BooleanResponseComponentTransformer
import za.co.d6.relay.data.transformers.components.responses.ChoiceResponseComponentTransformer
import za.co.d6.relay.data.transformers.components.responses.FileResponseComponentTransformer
import za.co.d6.relay.data.transformers.components.responses.ImageResponseComponentTransformer
import za.co.d6.relay.data.transformers.components.responses.TextResponseComponentTransformer
import za.co.d6.relay.data.utils.Globals

/**
 * Holds no instance state; all work is in the companion, so callers use
 * ComponentTransformer.toComponent without constructing the class.
 */
class ComponentTransformer {

    companion object {
        /**
         * The suppression covers the cast of attributes to Map<Any?, Any?> repeated in every
         * branch. The generic arguments cannot be checked at runtime, so only the Map part of the
         * cast is verified. A value that is not a Map, null included, makes the cast throw, and
         * the catch below converts that to null.
         */
        @Suppress("UNCHECKED_CAST")
        fun toComponent(componentResponse: ComponentResponse): za.co.d6.relay.domain.models.components.Component<*>? {
            // The try wraps the whole dispatch, so a failure in the cast, in JSONObject, in Gson
            // parsing or in any per-type transformer is swallowed the same way. It catches
            // Exception only, so Errors still propagate to the caller.
            try {
                // The type is compared for equality against each Globals constant in order, and
                // the first match wins. The when is used as a statement, not an expression, so a
                // type with no branch simply falls through to the final return null.
                when (componentResponse.type) {
                    Globals.NOTICE_TYPE_TEXT -> {
                        // Each branch follows the same three steps, shown here for text. The
                        // attributes map is serialized to JSON text by org.json's JSONObject. Gson
                        // then parses that text into the typed response class by field name, and
                        // the type's own transformer maps it to the domain payload. If Gson cannot
                        // convert a value to the declared field type, it throws and the component
                        // comes back null. The new Component carries the response's id and type
                        // unchanged, with a payload type that differs per branch, hence the
                        // Component<*> return type.
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            TextComponentTransformer.toTextComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    TextComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // File notices decode into FileComponentResponse and go to
                    // FileComponentTransformer.toFileComponent; the file response branch further
                    // down uses a different response class and transformer.
                    Globals.NOTICE_TYPE_FILE -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            FileComponentTransformer.toFileComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    FileComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Image notices go through ImageComponentTransformer, which forces each
                    // encoded URL non-null with !!. A null from URLTransformer.encodeURL therefore
                    // throws inside this branch, and the catch returns null for the whole
                    // component.
                    Globals.NOTICE_TYPE_IMAGE -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            ImageComponentTransformer.toImageComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    ImageComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // The NOTICE_TYPE_RESPONSE_* branches (text, boolean, choice, file, image) use
                    // response classes and transformers from the responses subpackages, kept apart
                    // from the plain text, file and image branches.
                    Globals.NOTICE_TYPE_RESPONSE_TEXT -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            TextResponseComponentTransformer.toTextResponseComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    TextResponseComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Event notices rely on EventComponentTransformer, which forces the start, end
                    // and both time-zoned dates non-null. If DateFormatter yields null for any of
                    // them, the NullPointerException is caught here and the event is returned as
                    // null. Null all-day dates, by contrast, pass through into the EventComponent.
                    Globals.NOTICE_TYPE_EVENT -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            EventComponentTransformer.toEventComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    EventComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Boolean response attributes decode into BooleanResponseComponentResponse
                    // before BooleanResponseComponentTransformer builds the payload; a Gson type
                    // mismatch here ends in null like every other branch.
                    Globals.NOTICE_TYPE_RESPONSE_BOOLEAN -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            BooleanResponseComponentTransformer.toBooleanResponseComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    BooleanResponseComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Choice response attributes, including any nested maps or lists inside them,
                    // are rebuilt by JSONObject and then read by Gson into
                    // ChoiceResponseComponentResponse for ChoiceResponseComponentTransformer.
                    Globals.NOTICE_TYPE_RESPONSE_CHOICE -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            ChoiceResponseComponentTransformer.toChoiceResponseComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    ChoiceResponseComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // A file submitted as a response uses FileResponseComponentResponse, distinct
                    // from the NOTICE_TYPE_FILE branch above even though both carry files.
                    Globals.NOTICE_TYPE_RESPONSE_FILE -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            FileResponseComponentTransformer.toFileResponseComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    FileResponseComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Image response components decode into ImageResponseComponentResponse and do
                    // not pass through ImageComponentTransformer, so its non-null URL checks do
                    // not apply here.
                    Globals.NOTICE_TYPE_RESPONSE_IMAGE -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            ImageResponseComponentTransformer.toImageResponseComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    ImageResponseComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Web view attributes become a WebViewComponentResponse and are handed to
                    // WebViewComponentTransformer.toWebViewComponent after the same JSON round
                    // trip.
                    Globals.NOTICE_TYPE_WEB_VIEW -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            WebViewComponentTransformer.toWebViewComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    WebViewComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // YouTube notices follow the same path with YoutubeComponentResponse and
                    // YoutubeComponentTransformer.
                    Globals.NOTICE_TYPE_YOUTUBE -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            YoutubeComponentTransformer.toYoutubeComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    YoutubeComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Progress bar components decode into ProgressBarComponentResponse and are
                    // converted by ProgressBarComponentTransformer.
                    Globals.NOTICE_TYPE_PROGRESS_BAR -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            ProgressBarComponentTransformer.toProgressBarComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    ProgressBarComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Location notices go to LocationComponentTransformer after decoding into
                    // LocationComponentResponse.
                    Globals.NOTICE_TYPE_LOCATION -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            LocationComponentTransformer.toLocationComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    LocationComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Contact notices decode into ContactComponentResponse for
                    // ContactComponentTransformer.toContactComponent.
                    Globals.NOTICE_TYPE_CONTACT -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            ContactComponentTransformer.toContactComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    ContactComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Attachment components call
                    // NoticeAttachmentComponentTransformer.toNoticeAttachment, the one per-type
                    // method here whose name does not end in Component.
                    Globals.NOTICE_TYPE_NOTICE_ATTACHMENT -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            NoticeAttachmentComponentTransformer.toNoticeAttachment(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    NoticeAttachmentComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Payment is the only type whose response class and transformer come from the
                    // payments subpackages.
                    Globals.NOTICE_TYPE_PAYMENT -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            PaymentComponentTransformer.toPaymentComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    PaymentComponentResponse::class.java
                                )
                            )
                        )
                    }
                    // Album attributes decode into AlbumComponentResponse for
                    // AlbumComponentTransformer; this is the final branch, after which an
                    // unmatched type drops to the return at the end.
                    Globals.NOTICE_TYPE_ALBUM -> {
                        return za.co.d6.relay.domain.models.components.Component(
                            componentResponse.id,
                            componentResponse.type,
                            AlbumComponentTransformer.toAlbumComponent(
                                Gson().fromJson(
                                    JSONObject(componentResponse.attributes as Map<Any?, Any?>).toString(),
                                    AlbumComponentResponse::class.java
                                )
                            )
                        )
                    }
                }
            } catch (e: java.lang.Exception) {
                // Failures and unknown types both produce null, so callers cannot tell them apart
                // from the return value. The exception itself is discarded without logging.
                return null
            }
            // Reached only when the type matched no branch, since every matching branch either
            // returns or throws into the catch.
            return null
        }
    }
}
