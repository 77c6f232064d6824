@file:JvmName("SessionDurations")

package sessions.config

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/** [seconds] as a boxed Duration: Java code can hold a Duration but cannot build one. */
fun ofSeconds(seconds: Int): Duration? = seconds.seconds
