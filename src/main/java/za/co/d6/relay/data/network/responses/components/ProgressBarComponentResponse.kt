package za.co.d6.relay.data.network.responses.components

/**
 * Only current_percentage is required; the display strings and tints are optional.
 */
class ProgressBarComponentResponse(val title: String?,
                                   val description: String?,
                                   val from_display: String?,
                                   val to_display: String?,
                                   val current_display: String?,
                                   val average_display: String?,
                                   val current_percentage: Float,
                                   val average_percentage: Float?,
                                   val current_tint: String?,
                                   val bar_tint: String?)
