package adapters

import app.viewbinding.ItemStoryBinding
import com.bumptech.glide.Glide
import com.cyrafen.krona.domain.model.Story
import ui.base.BindingViewHolder

/**
 * One card of the stories strip: its picture and title, framed until the story is viewed.
 */
class StoryViewHolder(val binding: ItemStoryBinding) : BindingViewHolder<Story, ItemStoryBinding>(binding) {

    override fun bind(item: Story, isNotLast: Boolean, bindAction: ((Story, Int, ItemStoryBinding) -> Unit)?) {
        with(binding) {
            title.text = item.title
            Glide.with(backgroundImageView).load(item.backgroundUrl).into(backgroundImageView)
            root.setViewed(item.isViewed)
            root.setAnimationTransitionName("story_${item.id}")
            root.setOnClickListener { bindAction?.invoke(item, bindingAdapterPosition, binding) }
        }
    }
}
