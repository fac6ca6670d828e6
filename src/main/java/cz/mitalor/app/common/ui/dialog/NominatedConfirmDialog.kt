/*
 * Builds a confirmation dialog that lists three numbered votes in a custom layout. The layout is
 * inflated and filled first, then wrapped in a styled dialog. Its yes button runs the caller's
 * callback and its no button dismisses the dialog. A show listener restyles the button fonts once
 * the dialog is displayed.
 */
package cz.mitalor.app.common.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.widget.TextView

import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setBoldFont
import cz.mitalor.app.common.ext.setRegularFont

object NominatedConfirmDialog {

    /**
     * Null text gives an empty entry after the number; for example, index 2 with null yields "2.
     * ".
     */
    fun formatVoteLine(index: Int, text: String?) = "$index. ${text.orEmpty()}"

    fun prepareConfirmVotesDialog(
        context: Context,
        yesCallback: () -> Unit,
        first: String?,
        second: String?,
        third: String?
    ): AlertDialog {
        // The view is inflated without a parent because the dialog attaches it through setView.
        val dialogView = LayoutInflater.from(context)
            .inflate(R.layout.dialog_confirm_votes, null)

        dialogView.findViewById<TextView>(R.id.tv_dialog_confirm_vote_first)
            .text = formatVoteLine(1, first)
        dialogView.findViewById<TextView>(R.id.tv_dialog_confirm_vote_second)
            .text = formatVoteLine(2, second)
        dialogView.findViewById<TextView>(R.id.tv_dialog_confirm_vote_third)
            .text = formatVoteLine(3, third)

        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialog)
            .setPositiveButton(R.string.common_yes, YesClickListener(yesCallback))
            .setNegativeButton(R.string.common_no, DismissClickListener)
            .setView(dialogView)
            .create()
        // The buttons exist only once the dialog is shown, so their fonts are set in the show
        // listener rather than here.
        alertDialog.setOnShowListener(FontStyleShowListener)

        return alertDialog
    }

    private class YesClickListener(private val callback: () -> Unit) :
        DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            callback()
        }
    }

    /**
     * Listener to set correct font style of buttons when available.
     */
    private object FontStyleShowListener : DialogInterface.OnShowListener {
        /**
         * Dialogs that are not AlertDialogs, and buttons that are absent, are skipped without
         * error.
         */
        override fun onShow(dialog: DialogInterface) {
            (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_POSITIVE)
                ?.also { it.setBoldFont() }
            (dialog as? AlertDialog)?.getButton(DialogInterface.BUTTON_NEGATIVE)
                ?.also { it.setRegularFont() }
        }
    }

    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
