/*
 * Gives each story row its id widened to Long, whatever the position.
 */
package app.ui.main

import com.cyrafen.krona.domain.model.Story

object StoryIdProvider : Function2<Story, Int, Long> {
    override fun invoke(
        data: Story,
        position: Int
    ) = data.id.toLong()
}
