/*
 * Shows the registration screen by binding its layout to a view model shared with the host
 * activity, and reacts to one-off events that view model emits. The click and registration-result
 * events are observed from onCreate, before any view exists. onCreateView then gives the view
 * model this fragment as lifecycle owner and binds it to the layout. Result events become
 * navigation through the router, except failure, which shows an OK dialog.
 */
package cz.mitalor.app.registration.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.hideKeyboard
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.ui.dialog.dialogBuilder
import cz.mitalor.app.common.ui.screen.VotingActivity
import cz.mitalor.app.databinding.FragmentRegistrationBinding
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel.OnClickEvent
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel.RegistrationResultEvent
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel.RegistrationResultEvent.OnAlreadyAuthorized
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel.RegistrationResultEvent.OnAuthorizationNeeded
import cz.mitalor.app.registration.viewmodel.RegistrationFragmentViewModel.RegistrationResultEvent.OnRegistrationFailed
import cz.mitalor.base.livedata.SpecificEventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class RegistrationFragment : Fragment() {

    /**
     * The router gets this fragment as a Koin parameter, so it navigates through this fragment's
     * navigation controller.
     */
    private val router: RegistrationRouter by inject { parametersOf(this) }

    @LayoutRes
    private val layoutId: Int = R.layout.fragment_registration

    /**
     * sharedViewModel scopes the view model to the host activity, so its state outlives this
     * fragment and is shared with other fragments in that activity.
     */
    private val viewModel: RegistrationFragmentViewModel by sharedViewModel()

    private lateinit var databinding: FragmentRegistrationBinding

    private fun onClickEvent(event: OnClickEvent) {
        when (event) {
            is OnClickEvent.OnBackButtonClick -> (activity as? VotingActivity)?.let(router::backToMain)
        }
    }

    private fun onRegistrationEvent(event: RegistrationResultEvent) {
        when (event) {
            is OnAuthorizationNeeded -> router.onAuthorizationNeeded(event.phoneNumber)
            is OnAlreadyAuthorized -> router.onAlreadyAuthorized()
            is OnRegistrationFailed -> requireContext().dialogBuilder()
                    .prepareOkDialog(
                            R.string.registration_header,
                            R.string.common_alert_operationFailed,
                            { },
                            false
                    )
                    .show()
        }
    }

    private fun observeEvents() {
        viewModel.apply {
            // The fragment itself, not its view, is the lifecycle owner here, so these observers
            // last for the fragment's lifetime rather than for each created view.
            clickEvent.observe(this@RegistrationFragment, SpecificEventObserver(::onClickEvent))
            registrationEvent.observe(this@RegistrationFragment, SpecificEventObserver(::onRegistrationEvent))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeEvents()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewModel.setLifecycleOwner(this)
        databinding = setupDataBinding(
                layoutId,
                BR.viewModel to viewModel
        )
        return databinding.root
    }

    override fun onPause() {
        // The keyboard is dismissed whenever the fragment pauses, for example when navigation
        // leaves this screen.
        hideKeyboard()
        super.onPause()
    }
}
