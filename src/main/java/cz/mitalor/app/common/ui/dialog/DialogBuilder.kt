/*
 * Builds preconfigured alert dialog builders from string resources, all using the app's alert
 * dialog style. Every variant is layered on preparePositiveButtonDialog, which sets cancelability,
 * title, message and the positive button. The OK, OK-cancel and yes-no variants add fixed button
 * labels or a negative button on top of it. Callers get the builder back, so they can still change
 * it before creating or showing the dialog.
 */
package cz.mitalor.app.common.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface

import androidx.annotation.StringRes

import cz.mitalor.app.R

class DialogBuilder(val context: Context) {

    /**
     * The cancel button wraps its callback the same way OK does. With cancelable left false, the
     * back key cannot dismiss the dialog, so the user must press a button.
     */
    fun prepareOkCancelDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        okCallback: (() -> Unit)?,
        cancelCallback: (() -> Unit)?,
        cancelable: Boolean = false
    ): AlertDialog.Builder = prepareOkDialog(titleResId, messageResId, okCallback, cancelable)
        .setNegativeButton(R.string.common_cancel, CancelClickListener(cancelCallback))

    fun prepareOkDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        okCallback: (() -> Unit)?,
        cancelable: Boolean = false
    ): AlertDialog.Builder = preparePositiveButtonDialog(
        titleResId, messageResId, R.string.common_ok, okCallback, cancelable
    )

    /**
     * A null callback still gives a working button: the dialog closes and nothing else runs.
     */
    fun preparePositiveButtonDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        @StringRes buttonResId: Int,
        callback: (() -> Unit)?,
        cancelable: Boolean = false
    ): AlertDialog.Builder = AlertDialog.Builder(
        context, R.style.AlertDialog
    ).setCancelable(cancelable)
        .setTitle(titleResId)
        .setMessage(messageResId)
        .setPositiveButton(buttonResId, OkClickListener(callback))

    fun prepareYesNoDialog(
        @StringRes titleResId: Int,
        @StringRes messageResId: Int,
        yesCallback: (() -> Unit)?,
        noCallback: (() -> Unit)?,
        cancelable: Boolean = false
    ): AlertDialog.Builder = preparePositiveButtonDialog(
        titleResId, messageResId, R.string.common_yes, yesCallback, cancelable
    ).setNegativeButton(R.string.common_no, NoClickListener(noCallback))

    /**
     * All three listener classes behave the same way: each runs its callback, if one was given,
     * and ignores the dialog and the button index.
     */
    private class CancelClickListener(private val callback: (() -> Unit)?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            callback?.invoke()
        }
    }

    private class OkClickListener(private val callback: (() -> Unit)?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            callback?.invoke()
        }
    }

    private class NoClickListener(private val callback: (() -> Unit)?) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            callback?.invoke()
        }
    }
}
