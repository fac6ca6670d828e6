/*
 * Gives a rank's number as text, and a null rank yields the string "null".
 */
package cz.mitalor.app.apps.ui.res

import cz.mitalor.app.apps.data.model.RankModel

fun RankModel?.toText(): String? = this?.number.toString()
