/*
 * Closed set of screen events: close, retry, and a camera push carrying its action.
 */
package com.cyrafen.krona.ui.activity

import com.cyrafen.krona.domain.model.CameraPushAction

sealed class ActivityEvent {
    object CloseEvent : ActivityEvent()
    class CameraPushEvent(val action: CameraPushAction) : ActivityEvent()
    object RetryEvent   : ActivityEvent()

}
