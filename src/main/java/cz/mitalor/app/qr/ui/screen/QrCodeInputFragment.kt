/*
 * Runs the screen where a code is typed in or received from the QR scanner and then verified. Its
 * own input view model is bound into the layout, and a scanner view model is shared with the
 * activity so that its result code is copied into the input text. Verification outcomes and button
 * clicks arrive as one-shot events and become router navigation or a retry dialog.
 */
package cz.mitalor.app.qr.ui.screen

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.hideKeyboard
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.ui.dialog.dialogBuilder
import cz.mitalor.app.common.ui.screen.VotingActivity
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel
import cz.mitalor.app.databinding.FragmentQrCodeInputBinding
import cz.mitalor.app.qr.QrRouter
import cz.mitalor.app.qr.viewmodel.QrCodeInputViewModel
import cz.mitalor.app.qr.viewmodel.QrScannerViewModel
import cz.mitalor.base.livedata.DataEventObserver
import cz.mitalor.base.livedata.SpecificEventObserver

import kotlin.math.min

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class QrCodeInputFragment : Fragment() {

    private val layoutId = R.layout.fragment_qr_code_input

    /**
     * The router is built with this fragment as its parameter.
     */
    private val router by inject<QrRouter> { parametersOf(this) }
    private val viewModel by viewModel<QrCodeInputViewModel>()
    /**
     * This view model is scoped to the activity, so a code produced on the scanner screen reaches
     * this fragment through resultCode.
     */
    private val qrSharedViewModel by sharedViewModel<QrScannerViewModel>()
    private lateinit var binding: FragmentQrCodeInputBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers use the fragment as their lifecycle owner and are registered here, so each
        // fragment instance observes only once, even when its view is destroyed and rebuilt.
        observeEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.setLifecycleOwner(this)
        qrSharedViewModel.setLifecycleOwner(this)
        binding = setupDataBinding(
            layoutId,
            BR.viewModel to viewModel
        )
        return binding.root
    }

    override fun onPause() {
        hideKeyboard()
        super.onPause()
    }

    private fun observeEvents() {
        viewModel.verifyEvent.observe(this, SpecificEventObserver(::onVerifyEvent))
        // Only a change to true hides the keyboard; a change back to false leaves the keyboard as
        // it is.
        viewModel.isVerifying.observe(this, Observer { isVerifying -> if (isVerifying) hideKeyboard() })
        viewModel.clickEvent.observe(this, SpecificEventObserver(::onClickEvent))
        qrSharedViewModel.resultCode.observe(this, DataEventObserver(::onResultCodeQr))
    }

    /**
     * A success navigates onward and a network error offers a retry; any other verify event is
     * ignored.
     */
    private fun onVerifyEvent(event: QrCodeInputViewModel.VerifyEvent) =
        when (event) {
            is QrCodeInputViewModel.VerifyEvent.OnVerificationSucceeded -> router.onValidCodeScanned()
            is QrCodeInputViewModel.VerifyEvent.OnNetworkError -> showNetworkErrorDialog()
            else -> Unit
        }

    private fun onClickEvent(event: InputCodeBaseFragmentViewModel.OnClickEvent) =
        when (event) {
            is InputCodeBaseFragmentViewModel.OnClickEvent.OnScanButtonClick -> {
                router.openQrScanner()
            }
            is InputCodeBaseFragmentViewModel.OnClickEvent.OnBackButtonClick -> {
                (activity as? VotingActivity)?.let { router.backToMain(it) }
            }
            else -> Unit
        }

    private fun showNetworkErrorDialog() {
        requireContext().dialogBuilder()
            .preparePositiveButtonDialog(
                R.string.qr_scanning_dialog_title,
                R.string.qr_dialog_network_desc,
                R.string.common_retry,
                { viewModel.verifyContent() }, true
            )
            .setNegativeButton(R.string.common_cancel, DismissDialogListener)
            .show()
    }

    /**
     * A null code is ignored. Otherwise the code is cut to the view model's maximum length: with a
     * limit of 8, a 12-character scan keeps its first 8 characters and a 5-character scan stays
     * whole.
     */
    private fun onResultCodeQr(code: String?) = code?.let {
        val maxLength = viewModel.maxCodeLength
        // postValue queues the update to the main thread instead of setting the value at once.
        viewModel.text.postValue(code.substring(0, min(code.length, maxLength)))
    }

    /**
     * The cancel button's listener does nothing when clicked.
     */
    private object DismissDialogListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface?, which: Int) {
            // do nothing
        }
    }
}
