package com.cyrafen.krona.domain.model

/**
 * State of a queued back-end task (ResumeFrozenStatus.statusType). Polling stops at ERROR
 * (ordinal 0) or SUCCESS (ordinal 4); the states between keep it going.
 */
enum class QueueStatusType {
    ERROR,
    QUEUED,
    STARTED,
    PROCESSING,
    SUCCESS
}
