package app.mapper

import api.dto.StoryDto
import com.cyrafen.krona.domain.model.Story

/**
 * A story on the main screen: the big picture opens with it, the small one is its tile. It counts
 * as viewed once the back end has a viewing date for it.
 */
fun StoryDto.toStory(): Story = Story(
    id ?: 0, title.orEmpty(), text.orEmpty(), backgroundImgUrl.orEmpty(), baseImageUrl.orEmpty(),
    buttonText.orEmpty(), actionUrl.orEmpty(), lastViewingDate != null
)
