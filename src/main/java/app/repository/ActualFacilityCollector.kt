/*
 * Fills the facility's widget controls with live data and then publishes the finished list. A
 * person-count coroutine is started in the given scope before the balance job is awaited, so the
 * two run at the same time. The balance decides the show-balance flag passed to the widget
 * builder, which runs on the IO dispatcher. Each control is then filled by its type. Video
 * controls make a camera request whose failures are reported through uiState.
 */
package app.repository

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.cyrafen.krona.R
import com.cyrafen.krona.domain.model.Balance
import com.cyrafen.krona.domain.model.FacilityControls
import com.cyrafen.krona.domain.model.FacilityInfo
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import app.request.ObjectIdRequest
import ui.base.UiState as LoadingState
import api.dto.ListResultDto
import util.getBalanceValue
import util.toBooleanOrFalse
import util.toIntOrZero

internal suspend fun MainRepositoryImpl.ActualFacilityCollector(scope: CoroutineScope, bdJob: Deferred<Balance?>, facility: FacilityInfo, cameraPeriod: Int) {
    val countPersonsJob = scope.async {
        countPersons()
    }

    val balance = bdJob.await()
    // If the balance or its mmArgs is null, the contains chain yields null, and toBooleanOrFalse
    // turns that into the flag.
    val isShowBalance = balance?.mmArgs?.contains(facility.key).toBooleanOrFalse()

    val list = withContext(Dispatchers.IO) {
        ActualWidgetsFunction(this@ActualFacilityCollector, facility, isShowBalance)()
    }
    list.forEach {
        when (it) {
            is FacilityControls.Balance -> {
                with(it) {
                    info = balance.getBalanceValue(facility.key)
                    this.balance = facility.key
                }
            }
            is FacilityControls.ControlAlarm -> {
                with(it) {
                    // For example, a connected, online facility shows the connected text with
                    // alarmOn true. An offline facility that can connect shows the connect text
                    // with alarmOn false. Any other state clears info and sets alarmOn to null.
                    when {
                        facility.isConnected && facility.isOnline -> {
                            info = context.getString(R.string.main_connected)
                            alarmOn = facility.isConnected
                        }
                        !facility.isOnline && facility.canConnect -> {
                            info = context.getString(R.string.main_connect)
                            alarmOn = false
                        }
                        else -> {
                            info = ""
                            alarmOn = null
                        }
                    }
                }
            }
            is FacilityControls.ControlKts -> {
                with(it) {
                    ktsList = facility.zones.two
                    visible = facility.zones.two.isNotEmpty()
                }
            }
            is FacilityControls.ControlPerson -> {
                with(it) {
                    // Only the first person control can suspend here; later awaits return the same
                    // finished count.
                    val personCount = countPersonsJob.await()
                    info = context.resources.getQuantityString(R.plurals.persons_count, personCount, personCount)
                }
            }
            is FacilityControls.ControlVideo -> {
                var cameraIds: List<Int>? = null
                try {
                    val response = api.createCamera(ObjectIdRequest(cameraPeriod))
                    if (response.isSuccessful) {
                        val body = response.body()
                        if (body != null)
                            // Each id string is parsed with toIntOrNull, so "12" becomes 12, while
                            // a null or unparsable entry reaches toIntOrZero as null.
                            cameraIds = body.result?.map { it?.toIntOrNull().toIntOrZero() }
                        else
                            uiState.postValue(LoadingState.Loaded(body.toString()))
                    } else if (response.raw().code == 401) {
                        val message = response.errorBody()?.string().toString()
                        if (message.isNotEmpty()) {
                            uiState.postValue(LoadingState.Loading(message))
                            delay(500)
                            uiState.postValue(null)
                        }
                    } else {
                        val message = response.errorBody()?.string().toString()
                        uiState.postValue(LoadingState.Error(response.raw().code, message))
                        // The parsed error body is not used; parse failures are ignored
                        try {
                            Gson().fromJson(message, ListResultDto::class.java)
                        } catch (e: JsonParseException) { }
                    }
                } catch (e: SocketTimeoutException) {
                    uiState.postValue(LoadingState.Error(message = e.message.toString()))
                } catch (e: IOException) {
                    uiState.postValue(LoadingState.Error(message = e.message.toString()))
                }
                // Any failure leaves cameraIds null, so the control still gets an empty list.
                it.cameraIds = cameraIds ?: emptyList()
            }
            else -> {}
        }
    }
    // Assigned only after every control is filled, so observers never see a half-updated list.
    facilityControls.value = list
}
