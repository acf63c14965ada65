package app.network

import api.dto.CounterDto
import api.dto.ListWrapperDto
import api.dto.MessageDto
import api.dto.ShortDescriptionDto
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Messages and notifications, paged (ChatRepositoryImpl).
 */
interface NotificationApi {
    @GET("messages/")
    suspend fun getMessages(@Query("page") page: Int): Response<ListWrapperDto<MessageDto>>

    @GET("notifications/")
    suspend fun getNotifications(@Query("page") page: Int): Response<ListWrapperDto<ShortDescriptionDto>>

    @GET("messages/{id}/")
    suspend fun getMessage(@Path("id") id: Int): Response<MessageDto>

    @GET("notifications/{id}/")
    suspend fun getNotification(@Path("id") id: Int): Response<MessageDto>

    /** Unread notifications, for the chat tab's first badge. */
    @GET("notifications/counter/")
    suspend fun getNotificationsCounter(): Response<CounterDto>

    /** Unread messages, for the chat tab's second badge. */
    @GET("messages/counter/")
    suspend fun getMessagesCounter(): Response<CounterDto>
}
