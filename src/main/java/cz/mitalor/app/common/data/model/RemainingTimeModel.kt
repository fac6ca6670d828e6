/*
 * Splits the gap between two dates into days, hours, minutes and seconds, and tells whether that
 * gap is negative.
 */
package cz.mitalor.app.common.data.model

import java.util.Date
import java.util.concurrent.TimeUnit

data class RemainingTimeModel(
    val days: Int,
    val hours: Int,
    val minutes: Int,
    val seconds: Int,
) {
    /**
     * When futureTime is before pastTime, every nonzero part comes out negative, so one negative
     * part is enough; a gap under one second still reads as not negative.
     */
    fun isNegative(): Boolean {
        return days < 0 || hours < 0 || minutes < 0 || seconds < 0
    }

    companion object {
        fun fromTimeDifference(pastTime: Date, futureTime: Date): RemainingTimeModel {
            val diff: Long = futureTime.time - pastTime.time

            // Example: a diff of 90 061 000 ms gives 1 day, 1 hour, 1 minute and 1 second; each
            // remainder keeps the sign of a negative diff.
            val days: Int = TimeUnit.MILLISECONDS.toDays(diff).toInt()
            val hours: Int = (TimeUnit.MILLISECONDS.toHours(diff) % 24).toInt()
            val minutes: Int = (TimeUnit.MILLISECONDS.toMinutes(diff) % 60).toInt()
            val seconds: Int = (TimeUnit.MILLISECONDS.toSeconds(diff) % 60).toInt()

            return RemainingTimeModel(
                days = days,
                hours = hours,
                minutes = minutes,
                seconds = seconds
            )
        }
    }
}
