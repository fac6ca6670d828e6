/*
 * Wraps this Uri as the data of an ACTION_VIEW intent.
 */
package cz.mitalor.base.ext

import android.content.Intent
import android.net.Uri

fun Uri.createViewIntent() =
    Intent(Intent.ACTION_VIEW).setData(this)
