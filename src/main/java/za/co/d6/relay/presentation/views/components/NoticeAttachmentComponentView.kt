/*
 * Shows a notice that is linked from another notice's component. setNotice fetches the linked
 * notice by id on the hosting screen's lifecycle scope and shows a loader while it waits. It then
 * shows either a not-found container or a one-row NoticeAdapter list with that notice. Tapping the
 * row sends the drawer's NavController to the same notice screen again, this time for the linked
 * notice, with its id and recipient ids. The view depends on its context being both a
 * LifecycleOwner and an Activity.
 */
package za.co.d6.relay.presentation.views.components

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager

import java.util.UUID

import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import za.co.d6.relay.R
import za.co.d6.relay.RelayApplication
import za.co.d6.relay.databinding.ComponentNoticeAttachmentBinding
import za.co.d6.relay.domain.models.Notice
import za.co.d6.relay.domain.models.components.NoticeAttachmentComponent
import za.co.d6.relay.domain.useCases.main.notices.ListNoticesUseCase
import za.co.d6.relay.presentation.adapters.NoticeAdapter
import za.co.d6.relay.presentation.fragments.ViewNoticeFragmentDirections
import za.co.d6.relay.utils.EnvModeHelper

/**
 * A linked notice: loads it and shows its row as the notices list does; tapping the row opens it.
 * A notice the user can't see (any more) shows as not found.
 */
class NoticeAttachmentComponentView(context: Context) : ComponentView(context), KoinComponent {

    /**
     * Inflated with attachToParent true, so the layout becomes this view's child as soon as the
     * view is built.
     */
    private val binding = ComponentNoticeAttachmentBinding.inflate(LayoutInflater.from(context), this, true)
    private val listNoticesUseCase: ListNoticesUseCase by inject()

    override fun setNotice(componentId: UUID, component: Any) {
        // An unchecked cast: a component of any other type throws ClassCastException here.
        component as NoticeAttachmentComponent
        binding.loader.visibility = View.VISIBLE
        // The view is made with its screen's activity, whose lifecycle bounds the request
        (context as LifecycleOwner).lifecycleScope.launch {
            // A failed result, an empty list and a thrown exception all turn into null, so each of
            // them shows as not found rather than as an error message.
            val notice = try {
                listNoticesUseCase.listNotices(
                    EnvModeHelper(context).appID, null, null, null, component.noticeId, null, null, null, null, null, null
                ).getOrNull()?.firstOrNull()
            } catch (e: Exception) {
                null
            }
            binding.loader.visibility = View.GONE
            if (notice == null) {
                binding.containerNotFound.visibility = View.VISIBLE
                return@launch
            }
            binding.container.layoutManager = LinearLayoutManager(context)
            binding.container.adapter = NoticeAdapter(context, arrayListOf(notice), View.OnClickListener {
                // The clicked view's tag is expected to carry the row's Notice.
                val linked = it.tag as Notice
                // Recipient ids are passed as strings; a notice without recipients passes null.
                val direction = ViewNoticeFragmentDirections.actionViewNoticeFragmentToViewNoticeFragmentSelf(
                    linked.id, linked.recipients?.map { recipient -> recipient.id.toString() }?.toTypedArray()
                )
                Navigation.findNavController(context as Activity, R.id.nav_host_drawer_fragment).navigate(direction, RelayApplication.navOptions)
            }, null, null, null)
        }
    }
}
