package za.co.d6.relay.presentation.views.components

import android.content.Context
import java.util.UUID

/**
 *  Base component view for this notice.
 */
abstract class ComponentView(context: Context) : BaseComponentView(context) {
    /**
     * Binds one notice component; each subclass casts component to its own model type and fails on
     * any other type.
     */
    abstract fun setNotice(componentId: UUID, component: Any)
}
