/*
 * Screen where the user confirms the SMS code sent to the phone number given in the navigation
 * arguments. The view model is built from the host activity and that number, observed from
 * onCreate before any view exists, then bound to the layout. SpecificEventObserver passes its
 * click and verify events to handlers that open dialogs or call the router. Code errors show a
 * message dialog, network errors offer a retry, and success hands navigation to the router.
 */
package cz.mitalor.app.registration.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.hideKeyboard
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.ui.dialog.dialogBuilder
import cz.mitalor.app.common.viewmodel.InputCodeBaseFragmentViewModel.OnClickEvent
import cz.mitalor.app.databinding.FragmentAuthenticateSmsBinding
import cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel
import cz.mitalor.app.registration.viewmodel.AuthenticateSmsFragmentViewModel.VerifyEvent
import cz.mitalor.base.livedata.SpecificEventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class AuthenticateSmsFragment : Fragment() {

    private val args: AuthenticateSmsFragmentArgs by navArgs()
    private val phoneNumber: String by lazy { args.phoneNumber }

    private val router: AuthenticateSmsRouter by inject { parametersOf(this) }

    @LayoutRes
    private val layoutId = R.layout.fragment_authenticate_sms

    /**
     * Creating the view model reads phoneNumber, which reads the navigation args; the first access
     * is in observeViewModel during onCreate, when the arguments are attached.
     */
    private val viewModel: AuthenticateSmsFragmentViewModel by viewModel { parametersOf(requireActivity(), phoneNumber) }
    private lateinit var databinding: FragmentAuthenticateSmsBinding

    private fun showErrorDialog(@StringRes messageResId: Int) {
        requireContext().dialogBuilder().prepareOkDialog(R.string.sms_dialog_error_title, messageResId, { /* NO-OP */ }, true).show()
    }

    private fun observeViewModel() {
        // Only the start of verification matters here: the keyboard is hidden when isVerifying
        // becomes true, and false is ignored.
        viewModel.isVerifying.observe(this, Observer {
            if (it) {
                hideKeyboard()
            }
        })
        viewModel.clickEvent.observe(this, SpecificEventObserver(::onClickEvent))
        viewModel.verifyEvent.observe(this, SpecificEventObserver(::onVerifyEvent))
    }

    private fun showNetworkErrorDialog() {
        requireContext()
                .dialogBuilder()
                .preparePositiveButtonDialog(
                        R.string.sms_dialog_error_title,
                        R.string.sms_dialog_network_desc,
                        R.string.common_retry,
                        {
                            // Retry runs verification again, and its outcome arrives as a new
                            // verifyEvent handled by onVerifyEvent.
                            viewModel.verifyContent()
                        },
                        true
                )
                .setNegativeButton(R.string.common_cancel, { _, _ -> })
                .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeViewModel()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.setLifecycleOwner(this)
        // The same view model is bound under both layout variables, so expressions written against
        // either name read this instance.
        databinding = setupDataBinding(
                layoutId,
                BR.viewModel to viewModel,
                BR.smsViewModel to viewModel
        )

        return databinding.root
    }

    override fun onPause() {
        // Hides the keyboard before pausing, so it does not stay open once the screen leaves the
        // foreground.
        hideKeyboard()
        super.onPause()
    }

    private fun onClickEvent(event: OnClickEvent) {
        when (event) {
            is OnClickEvent.OnBackButtonClick -> router.navigateUp()
        }
    }

    /**
     * Used as an expression, this when must be exhaustive, so a new VerifyEvent subtype will not
     * compile until it is handled here.
     */
    private fun onVerifyEvent(event: VerifyEvent): Unit = when (event) {
        is VerifyEvent.SmsError -> showErrorDialog(event.messageResId)
        is VerifyEvent.NetworkError -> showNetworkErrorDialog()
        is VerifyEvent.OnVerificationSucceeded -> router.onSmsVerificationSuccessful()
    }
}
