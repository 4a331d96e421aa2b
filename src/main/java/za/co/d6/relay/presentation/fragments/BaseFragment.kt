package za.co.d6.relay.presentation.fragments

import androidx.fragment.app.Fragment

/**
 * Common superclass of the app's screens.
 */
abstract class BaseFragment : Fragment()
