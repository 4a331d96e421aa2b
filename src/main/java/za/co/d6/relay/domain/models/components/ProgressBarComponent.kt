/*
 * Serializable progress-bar description with an optional title, description and display labels, a
 * required current percentage with an optional average, and optional tint strings.
 */
package za.co.d6.relay.domain.models.components

import java.io.Serializable

data class ProgressBarComponent(
    val title: String?,
    val description: String?,
    val fromDisplay: String?,
    val toDisplay: String?,
    val currentDisplay: String?,
    val averageDisplay: String?,
    val currentPercentage: Float,
    val averagePercentage: Float?,
    val currentTint: String?,
    val barTint: String?
) : Serializable
