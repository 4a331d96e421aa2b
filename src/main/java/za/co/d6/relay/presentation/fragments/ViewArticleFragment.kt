package za.co.d6.relay.presentation.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide

import za.co.d6.relay.databinding.FragmentViewArticleBinding
import za.co.d6.relay.domain.models.Article

/**
 * A sponsored article opened from the notices list (argument "article"): its title, text and
 * sponsor logo, and the action button, which opens the article's link.
 */
class ViewArticleFragment : BaseFragment() {

    private lateinit var binding: FragmentViewArticleBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentViewArticleBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an "article" argument the screen stays empty and the button does nothing.
        val article = arguments?.getSerializable("article") as Article? ?: return
        // The title and text reach the layout through data binding.
        binding.article = article
        Glide.with(this).load(article.cellLogoUrl).into(binding.imageCommunity)
        binding.buttonAction.setOnClickListener {
            // Hands contentButtonUrl to whichever app handles a view intent for it.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(article.contentButtonUrl)))
        }
    }
}
