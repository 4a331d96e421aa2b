package za.co.d6.relay.presentation.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import za.co.d6.relay.data.local.SharedPreferencesManager
import za.co.d6.relay.domain.useCases.main.notices.RecordNoticeDeliveredUseCase

/**
 * Root of a notice row. When the row is shown, its recipient ids that weren't reported yet in this
 * run of the app (DELIVERD_NOTICES, reset at start) are reported to the server as delivered.
 */
class DeliverableCellLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs), KoinComponent {

    private val spm: SharedPreferencesManager by inject()
    private val recordNoticeDeliveredUseCase: RecordNoticeDeliveredUseCase by inject()

    private var ids: List<UUID>? = null

    fun setIds(ids: List<UUID>?) {
        this.ids = ids
        // Rows are recycled. Ids set on an attached row are reported at once; otherwise they are
        // reported when the row is attached.
        if (isAttachedToWindow) recordDelivered()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        recordDelivered()
    }

    private fun recordDelivered() {
        // A missing set counts as empty.
        val delivered = spm.getSharedPref().getStringSet(SharedPreferencesManager.DELIVERD_NOTICES, null) ?: emptySet()
        // Null ids report nothing.
        val newIds = ids?.filter { !delivered.contains(it.toString()) } ?: return
        if (newIds.isEmpty()) return
        // Ids are marked before the request, so a failed report isn't retried until the set is
        // reset.
        spm.save(SharedPreferencesManager.DELIVERD_NOTICES, HashSet(delivered + newIds.map { it.toString() }))
        // This scope isn't tied to the row, so the report carries on after the row is detached.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                recordNoticeDeliveredUseCase.recordNoticeDelivered(newIds)
            } catch (e: Exception) {
                // Delivery reports are best effort; a failure doesn't concern the user.
            }
        }
    }
}
