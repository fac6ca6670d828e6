/*
 * Turns a possibly null list model's audience vote result into text, or null.
 */
package cz.mitalor.app.apps.ui.res

import cz.mitalor.app.apps.data.model.ApplicationListModel

fun ApplicationListModel?.voteResultToText(): String? = this?.audienceVoteResult?.toString()
