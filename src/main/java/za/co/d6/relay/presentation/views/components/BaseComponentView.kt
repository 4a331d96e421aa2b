package za.co.d6.relay.presentation.views.components

import android.content.Context
import android.widget.LinearLayout

import java.util.UUID

/**
 * Base of every notice component view: a vertical container for the component's layout, which
 * reports what the user does with the component to its action listener.
 */
abstract class BaseComponentView(context: Context) : LinearLayout(context) {

    /**
     * Set by the screen hosting the component; null means nothing listens.
     */
    var actionListener: ActionListener? = null

    init {
        // Vertical, so the parts of a component stack top to bottom.
        orientation = VERTICAL
    }

    interface ActionListener {
        /**
         * action is one of the Globals.NOTICE_*_OPENED / _VIEWED / _INTERACTED events.
         */
        fun onComponentActioned(action: String, componentId: UUID)
    }
}
