/*
 * Base for component views whose setNotice also receives a recipient id, alongside the component
 * id and the component data.
 */
package za.co.d6.relay.presentation.views.components

import android.content.Context

import java.util.UUID

abstract class RecipientComponentView(context: Context): BaseComponentView(context) {
    abstract fun setNotice(componentId: UUID, recipientId: UUID, component: Any)
}
