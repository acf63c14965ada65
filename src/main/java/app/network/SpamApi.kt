/*
 * Declares the Retrofit calls that load the stories and mark one story as viewed.
 */
package app.network

import api.dto.StoryDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Stories on the main screen (StoriesRepositoryImpl).
 */
interface SpamApi {
    @GET("stories/")
    suspend fun getStories(): Response<List<StoryDto>>

    /**
     * The body is Unit: only the status is of use.
     */
    @POST("stories/{id}/view/")
    suspend fun updateStoryViewDate(@Path("id") id: Int): Response<Unit>
}
