package za.co.d6.relay.presentation.fragments

import android.app.Dialog
import android.os.Bundle

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet that opens fully expanded, so a sheet taller than half the screen is shown whole
 * on any screen size.
 */
open class ResponsiveBottomSheetDialogFragment : BottomSheetDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Opens expanded instead of at the peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        // Dragging down dismisses the sheet instead of stopping at the collapsed height.
        dialog.behavior.skipCollapsed = true
        return dialog
    }
}
