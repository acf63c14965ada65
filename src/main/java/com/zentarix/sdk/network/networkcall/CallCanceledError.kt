package com.zentarix.sdk.network.networkcall

import com.zentarix.sdk.network.data.error.ExceptionError
import java.util.concurrent.CancellationException

/**
 * Reported as the FAILED status of a call canceled by its owner.
 */
class CallCanceledError : ExceptionError(CancellationException("The call was canceled"))
