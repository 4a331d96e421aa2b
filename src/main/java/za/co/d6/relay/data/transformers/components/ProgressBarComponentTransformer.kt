/*
 * Converts a ProgressBarComponentResponse into a ProgressBarComponent, passing its ten fields
 * through unchanged and in constructor order.
 */
package za.co.d6.relay.data.transformers.components

import za.co.d6.relay.data.network.responses.components.ProgressBarComponentResponse
import za.co.d6.relay.domain.models.components.ProgressBarComponent

class ProgressBarComponentTransformer {
    companion object {
        fun toProgressBarComponent(response: ProgressBarComponentResponse): ProgressBarComponent {
            // The arguments are positional; swapping two of the same type would still compile, so
            // keep this order matched to the constructor.
            return ProgressBarComponent(
                response.title,
                response.description,
                response.from_display,
                response.to_display,
                response.current_display,
                response.average_display,
                response.current_percentage,
                response.average_percentage,
                response.current_tint,
                response.bar_tint
            )
        }
    }
}
