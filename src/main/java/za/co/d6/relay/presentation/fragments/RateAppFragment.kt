/*
 * Shows a bottom sheet that handles an app rating in one of two modes chosen by isNegative: in the
 * negative mode it collects written feedback and submits it, and in the positive mode it sends the
 * user to the app's store listing. The activity-shared RateAppViewModel takes the rating, and its
 * ratingSubmitted and errorMessage LiveData are observed to hide the loader, unblock the activity
 * and show a thank-you dialog or a message. Each observer resets its LiveData to null after
 * handling it, and dismissal is reported to the optional onFilterSheetDismissListener.
 */
package za.co.d6.relay.presentation.fragments

import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

import za.co.d6.relay.R
import za.co.d6.relay.databinding.FragmentRateAppBinding
import za.co.d6.relay.presentation.activities.AppActivity
import za.co.d6.relay.viewModels.RateAppViewModel

/**
 * isNegative is passed through the constructor and kept in the arguments Bundle, so it is restored
 * if the system recreates the fragment.
 */
class RateAppFragment(): ResponsiveBottomSheetDialogFragment()
{
    constructor(isNegative: Boolean) : this()
    {
        arguments = bundleOf("isNegative" to isNegative)
    }

    /**
     * requireArguments throws IllegalStateException when no arguments Bundle is set, so the
     * no-argument constructor needs arguments supplied before this is read.
     */
    val isNegative: Boolean
        get() = requireArguments().getBoolean("isNegative")

    private lateinit var binding: FragmentRateAppBinding
    /**
     * Koin's getSharedViewModel scopes the view model to the host activity, so rating state
     * outlives this sheet and is shared with other fragments of that activity.
     */
    private val viewModel by lazy {
        getSharedViewModel<RateAppViewModel>()
    }

    //region Override Methods
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rate_app, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        binding.isNegative = isNegative

        // The positive mode records a rating with no feedback as soon as the view is created,
        // before the user taps anything.
        if (!isNegative)
            viewModel.submitAppRating(false, null)

        requireView().findViewById<Button>(R.id.button_dismiss).setOnClickListener {
            dismiss()
            onFilterSheetDismissListener?.onFilterSheetDismiss()
        }

        requireView().findViewById<Button>(R.id.button_rate_app).setOnClickListener {
            if (isNegative)
            {
                val feedback = requireView().findViewById<EditText>(R.id.edit_feedback).text.toString()

                // The loader and the blocked display stay until the ratingSubmitted observer
                // clears them.
                requireView().findViewById<View>(R.id.loader_rating).visibility = View.VISIBLE
                (requireActivity() as AppActivity).blockDisplay()

                viewModel.submitAppRating(true, feedback)
            }
            else
            {
                val appPackageName = requireContext().packageName
                try
                {
                    // The market scheme opens the store app; the flags keep the store out of this
                    // app's back stack and start it in its own task.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackageName"))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
                    requireContext().startActivity(intent)
                }
                catch (e: ActivityNotFoundException)
                {
                    // Falls back to the web listing when no installed app handles the market
                    // scheme.
                    requireContext().startActivity(Intent(Intent.ACTION_VIEW,
                        Uri.parse("http://play.google.com/store/apps/details?id=$appPackageName")))
                }

                dismiss()
            }
        }

        // Null is the reset value and is skipped; only the negative mode reacts, because the
        // positive mode's early submission needs no UI.
        viewModel.ratingSubmitted.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe

            if (isNegative)
            {
                requireView().findViewById<View>(R.id.loader_rating).visibility = View.GONE
                (requireActivity() as AppActivity).unblockDisplay()

                dismiss()

                AlertDialog.Builder(requireContext())
                    .setView(R.layout.dialog_thank_you_feedback)
                    .setPositiveButton(getString(R.string.ok), null)
                    .show()
            }

            // Clearing the value stops a re-created view from observing the old result and showing
            // the dialog again.
            viewModel.ratingSubmitted.postValue(null)
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) {
            if (it == null)
                return@observe

            (requireActivity() as AppActivity).showGeneralMessage(it)
            viewModel.errorMessage.postValue(null)
        }
    }

    /**
     * Also runs for back presses and swipes, not just the dismiss button.
     */
    override fun onDismiss(dialog: DialogInterface)
    {
        super.onDismiss(dialog)
        onFilterSheetDismissListener?.onFilterSheetDismiss()
    }
    //endregion

    //region Interface Methods
    /**
     * Interface to allow dismiss listeners to be notified when the sheet is dismissed
     */
    interface OnFilterSheetDismissListener
    {
        /**
         * Called when the sheet is dismissed
         */
        fun onFilterSheetDismiss()
    }

    var onFilterSheetDismissListener: OnFilterSheetDismissListener? = null
    //endregion
}
