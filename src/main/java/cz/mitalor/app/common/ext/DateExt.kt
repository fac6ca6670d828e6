/*
 * Tests whether a date lies strictly inside a range, excluding both endpoints.
 */
package cz.mitalor.app.common.ext

import java.util.Date

fun Date.isBetween(start: Date, end: Date) = this > start && this < end
