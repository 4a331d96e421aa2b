/*
 * Builds a row of preview chips for a notice's components inside a parent ViewGroup. create stores
 * the components, parent, context and recipient count, groups the components by type and sets
 * aside image and album components. doPreviewLayout then clears the parent and runs one add method
 * per kind of content, in a fixed order. Each add method builds a chip from its group, appends the
 * chip to the parent and records it in chips. getDescription reads the same grouping to pick a
 * summary text. create must run first, because the lateinit fields read by the other methods are
 * only set there.
 */
package za.co.d6.relay.utils

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_ALBUM
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_EVENT
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_FILE
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_IMAGE
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_LOCATION
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_NOTICE_ATTACHMENT
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_PAYMENT
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_RESPONSE_BOOLEAN
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_RESPONSE_CHOICE
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_RESPONSE_FILE
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_RESPONSE_IMAGE
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_RESPONSE_TEXT
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_TEXT
import za.co.d6.relay.data.utils.Globals.NOTICE_TYPE_YOUTUBE
import za.co.d6.relay.domain.models.components.AlbumComponent
import za.co.d6.relay.domain.models.components.Component
import za.co.d6.relay.domain.models.components.EventComponent
import za.co.d6.relay.domain.models.components.FileComponent
import za.co.d6.relay.domain.models.components.ImageComponent
import za.co.d6.relay.domain.models.components.LocationComponent
import za.co.d6.relay.domain.models.components.NoticeAttachmentComponent
import za.co.d6.relay.domain.models.components.TextComponent
import za.co.d6.relay.domain.models.components.YoutubeComponent
import za.co.d6.relay.domain.models.components.payments.PaymentComponent
import za.co.d6.relay.domain.models.components.responses.ResponseComponent
import za.co.d6.relay.presentation.views.components.previews.EventChip
import za.co.d6.relay.presentation.views.components.previews.FileChip
import za.co.d6.relay.presentation.views.components.previews.ImageChip
import za.co.d6.relay.presentation.views.components.previews.LocationChip
import za.co.d6.relay.presentation.views.components.previews.MessageChip
import za.co.d6.relay.presentation.views.components.previews.PaymentChip
import za.co.d6.relay.presentation.views.components.previews.PreviewChip
import za.co.d6.relay.presentation.views.components.previews.ResponseChip
import za.co.d6.relay.presentation.views.components.previews.YoutubeChip

/**
 * Used as a builder: call create, then doPreviewLayout or getDescription on the returned instance.
 */
class NoticeWidgetHelper {
    /**
     * Components keyed by their type string, built by groupBy in create. A key is present only if
     * at least one component has that type, so its list is never empty.
     */
    private lateinit var compGroups: Map<String, List<Component<*>>>
    /**
     * Chips added during the last doPreviewLayout, in the order they were added to the parent.
     */
    private var chips: ArrayList<PreviewChip> = ArrayList()
    /**
     * The attributes object of each component passed to create, in input order.
     */
    private lateinit var components: List<Any?>
    private lateinit var parent: ViewGroup
    /**
     * Image and album components gathered by create. They are kept outside compGroups so that
     * addImageWidget can merge both types into a single chip.
     */
    private val imageComponents = ArrayList<Component<*>>()
    private var numRecipients = 0
    private var size = 0
    private lateinit var context: Context
    private var important = false

    /**
     * Returns this so the call can be chained, for example create(...).doPreviewLayout().
     */
    fun create(
        components: List<Component<*>>,
        parent: ViewGroup,
        context: Context,
        important: Boolean,
        numRecipients: Int
    ): NoticeWidgetHelper {
        // The map both collects image and album components as a side effect and produces the list
        // of attributes objects.
        this.components = components.map {
            if (it.type == NOTICE_TYPE_IMAGE || it.type == NOTICE_TYPE_ALBUM ) imageComponents.add(it)
            return@map it.attributes
        };

        this.parent = parent
        this.context = context
        this.important = important
        this.numRecipients = numRecipients
        compGroups = components.groupBy { it.type }

        return this
    }

    /**
     * The order of the add calls below sets the left-to-right order of the chips. Each add method
     * returns early when its type is absent, so only present types produce chips.
     */
    fun doPreviewLayout() {
        chips = ArrayList();
        // Clearing first lets the layout be rebuilt without duplicating chips, and restarts
        // parent.childCount at zero for the index passed to each getLayout.
        parent.removeAllViews()

        addPaymentWidget()
        addResponseWidget()
        addVideoWidget()
        addImageWidget()
        addEventWidget()
        addLocationWidget()
        addFileWidget()
        addMessageWidget()
    }

    /**
     * Combines all five response types into one ResponseChip. For example, one text response and
     * two choice responses give a chip built from three ResponseComponent values.
     */
    private fun addResponseWidget() {
        val responses = ArrayList<Component<*>>();
        for (prop in compGroups.keys) {
            if (prop == NOTICE_TYPE_RESPONSE_TEXT || prop ==
                NOTICE_TYPE_RESPONSE_BOOLEAN || prop == NOTICE_TYPE_RESPONSE_CHOICE ||
                prop == NOTICE_TYPE_RESPONSE_IMAGE || prop == NOTICE_TYPE_RESPONSE_FILE) {
                responses.addAll(compGroups[prop] ?: emptyList());
            }
        }

        if (responses.isNotEmpty()) {
            val responseChip =
                ResponseChip(
                    context,
                    numRecipients,
                    responses.map { it.attributes as ResponseComponent }
                );
            // parent.childCount is the number of chips already placed, so it gives this chip's
            // position in the row.
            val layout = responseChip.getLayout(parent.childCount)
            chips.add(layout)
            parent.addView(layout as View)
        }
    }

    private fun addPaymentWidget() {
        // Returns when the payment key is missing (the elvis return) or when its list is empty.
        if (compGroups[NOTICE_TYPE_PAYMENT]?.isEmpty() ?: return) return;
        val payments = compGroups[NOTICE_TYPE_PAYMENT];

        if(!payments.isNullOrEmpty()) {
            val paymentChip =
                PaymentChip(context, numRecipients, payments.map { it.attributes as PaymentComponent })
                    .getLayout(parent.childCount);
            chips.add(paymentChip)
            parent.addView(paymentChip as View)

            val paymentLayoutParams =
                (paymentChip as View).layoutParams as MarginLayoutParams
            // setMargins takes pixels, so this is a 5 px right margin, not a dp value.
            paymentLayoutParams.setMargins(0, 0, 5, 0)
            paymentChip.layoutParams = paymentLayoutParams
        }
    }

    /**
     * Unlike most other types, every event gets its own chip, each with the same right margin.
     */
    private fun addEventWidget() {
        if (compGroups[NOTICE_TYPE_EVENT]?.isEmpty() ?: return) return;
        for (event in compGroups[NOTICE_TYPE_EVENT] ?: return) {
            val props = event.attributes as EventComponent
            val chip = EventChip(context, props)

            val chipWrapper = chip.getLayout(parent.childCount)
            parent.addView(chipWrapper as View)
            chips.add(chipWrapper);

            val chipWrapperParams = (chipWrapper as View).layoutParams as MarginLayoutParams
            chipWrapperParams.setMargins(0, 0, 5, 0)
            chipWrapper.layoutParams = chipWrapperParams;
        }
    }

    /**
     * All file components share a single FileChip.
     */
    private fun addFileWidget() {
        val files = compGroups[NOTICE_TYPE_FILE] ?: return
        val chip = FileChip(context, files.map { it.attributes as FileComponent })
            .getLayout(parent.childCount)
        parent.addView(chip as View)
        chips.add(chip);

        val params = (chip as View).layoutParams as MarginLayoutParams
        params.setMargins(0, 0, 5, 0)
        chip.layoutParams = params;
    }

    /**
     * Builds one chip covering plain images and albums together.
     */
    private fun addImageWidget() {
        if (imageComponents.isEmpty()) return;
        var count = 0;
        var images = ArrayList<ImageComponent>();
        for (imageComponent in imageComponents) {
            val comp = imageComponent.attributes
            // An album counts its hidden items (moreCount) plus its shown latestMedias. Only the
            // shown medias are passed on as images.
            if (comp is AlbumComponent) {
                // Example: an album with moreCount 4 and 2 latestMedias, plus one plain image,
                // gives a count of 7 and an images list of 3.
                count += (comp.moreCount + comp.latestMedias.size);
                for (i in comp.latestMedias) images.add(i.attributes as ImageComponent);
            } else {
                count++;
                images.add(comp as ImageComponent);
            }
        }

        val imageTag = ImageChip(context, images, count).getLayout(parent.childCount)
        parent.addView(imageTag as View)

        chips.add(imageTag);
        val params = (imageTag as View).layoutParams as MarginLayoutParams
        params.setMargins(0, 0, 5, 0)
        imageTag.layoutParams = params;
    }

    /**
     * Only the first YouTube component is shown. The !! below holds because a present key always
     * has a non-empty list.
     */
    private fun addVideoWidget() {
        if (compGroups[NOTICE_TYPE_YOUTUBE] == null) return;

        val youtube = YoutubeChip(context, compGroups[NOTICE_TYPE_YOUTUBE]!![0].attributes as YoutubeComponent)

        val youtubeLayout = youtube.getLayout(parent.childCount)
        parent.addView(youtubeLayout as View)
        chips.add(youtubeLayout);

        val youtubeParams = (youtubeLayout as View).layoutParams as MarginLayoutParams
        youtubeParams.setMargins(0, 0, 5, 0)
        youtubeLayout.layoutParams = youtubeParams;
    }

    /**
     * Only the first location component gets a chip.
     */
    private fun addLocationWidget() {
        if (compGroups[NOTICE_TYPE_LOCATION] == null) return;

        val locationChip = LocationChip(context, compGroups[NOTICE_TYPE_LOCATION]!![0].attributes as LocationComponent)
        val layout = locationChip.getLayout(parent.childCount)
        parent.addView(layout as View)

        chips.add(layout);
        val locationParams = (layout as View).layoutParams as MarginLayoutParams
        locationParams.setMargins(0, 0, 5, 0)
        layout.layoutParams = locationParams;
    }

    /**
     * Only the first notice attachment gets a MessageChip.
     */
    private fun addMessageWidget() {
        if (compGroups[NOTICE_TYPE_NOTICE_ATTACHMENT] == null) return;
        val component = compGroups[NOTICE_TYPE_NOTICE_ATTACHMENT]!![0].attributes as NoticeAttachmentComponent;
        val layout = MessageChip(context, component).getLayout(parent.childCount)
        parent.addView(layout as View)
        chips.add(layout);

        val params = (layout as View).layoutParams as MarginLayoutParams;
        params.setMargins(0, 0, 5, 0);
        layout.layoutParams = params;
    }

    /**
     * Returns the first text component's text. If there is no text component, it returns the first
     * event's description, and null if neither type is present.
     */
    fun getDescription(): String? {
        var components = compGroups[NOTICE_TYPE_TEXT];
        if (components == null) {
            components = compGroups[NOTICE_TYPE_EVENT];
            if (components == null) return null;
        }

        val comp = components[0];
        var text: String? = null;
        // The type check picks the cast that matches the group the component came from: text
        // first, then event.
        if (comp.type == NOTICE_TYPE_TEXT) {
            text = (comp.attributes as TextComponent).text;
        } else if (comp.type == NOTICE_TYPE_EVENT) {
            text = (comp.attributes as EventComponent).description;
        }

        return text;
    }

    /**
     * Converts density-independent pixels to pixels using the display metrics of the context
     * stored by create.
     */
    private fun convertDpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics
        )
    }
}
