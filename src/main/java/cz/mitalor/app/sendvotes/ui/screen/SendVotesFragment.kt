/*
 * Shows the send-votes screen, binds its layout to a view model, and turns the view model's click
 * and error events into dialogs or navigation. The event observers are registered in onCreate, and
 * the binding is built in onCreateView. A submit click and the OK button on the voting-ended
 * dialog both go through closeSendVotes to the router. An unknown error offers a retry that calls
 * back into the view model.
 */
package cz.mitalor.app.sendvotes.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.ui.dialog.dialogBuilder
import cz.mitalor.app.common.ui.screen.VotingActivity
import cz.mitalor.app.databinding.FragmentSendVotesBinding
import cz.mitalor.app.sendvotes.viewmodel.SendVotesFragmentViewModel
import cz.mitalor.base.livedata.SpecificEventObserver
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SendVotesFragment : Fragment() {
    private val layoutId = R.layout.fragment_send_votes
    private val viewModel: SendVotesFragmentViewModel by viewModel()
    /**
     * The router is resolved with this fragment passed as its parameter.
     */
    private val router: SendVotesRouter by inject { parametersOf(this) }

    private lateinit var databinding: FragmentSendVotesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeEvents()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view model gets the fragment as its lifecycle owner before the binding is created
        // from it.
        viewModel.setLifecycleOwner(this)

        databinding = setupDataBinding(layoutId, BR.viewModel to viewModel)
        return databinding.root
    }

    private fun observeEvents() {
        // Observing in onCreate ties each observer to the fragment instance, so it is registered
        // once rather than again for every recreated view.
        viewModel.clickEvents.observe(
            this,
            SpecificEventObserver(::onClickEvent)
        )

        viewModel.errorEvent.observe(
            this,
            SpecificEventObserver(::onErrorEvent)
        )
    }

    private fun onErrorEvent(
        event: SendVotesFragmentViewModel.ErrorEvent
    ) = when (event) {
        is SendVotesFragmentViewModel.ErrorEvent.UnknownError -> {
            showErrorDialog()
        }
        is SendVotesFragmentViewModel.ErrorEvent.VotingHasAlreadyEnded -> {
            showVotingEndedDialog()
        }
    }

    /**
     * The dialog cannot be cancelled, so pressing retry, which calls viewModel.retry, is the only
     * way out.
     */
    private fun showErrorDialog() = requireContext().dialogBuilder()
        .preparePositiveButtonDialog(
            titleResId = R.string.voting_error_title,
            messageResId = R.string.voting_error_message,
            buttonResId = R.string.common_retry,
            callback = viewModel::retry,
            cancelable = false
        )
        .show()

    /**
     * The dialog cannot be cancelled, so OK is the only way out, and it closes the screen.
     */
    private fun showVotingEndedDialog() = requireContext().dialogBuilder()
        .prepareOkDialog(
            titleResId = R.string.voting_error_ended_title,
            messageResId = R.string.voting_error_ended_message,
            okCallback = ::closeSendVotes,
            cancelable = false
        )
        .show()

    private fun onClickEvent(
        event: SendVotesFragmentViewModel.OnClickEvent
    ) = when (event) {
        is SendVotesFragmentViewModel.OnClickEvent.OnSubmitButtonClick -> {
            closeSendVotes()
        }
    }

    /**
     * Does nothing when the host is not a VotingActivity, because the as? cast then yields null.
     */
    private fun closeSendVotes() {
        (activity as? VotingActivity)?.let {
            router.closeSendVotes(it)
        }
    }
}
