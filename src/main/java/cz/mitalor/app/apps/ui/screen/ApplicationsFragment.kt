/*
 * Shows the list of nominated applications and lets the user vote, feeding the view model's list
 * into the adapter. Events from the view model and from adapter clicks go to
 * onUserInteractionEvent, onLocationEvent and onItemClickEvent, which open screens through two
 * routers or show dialogs. Confirming votes leads either to QR-code local validation or to a
 * location check. The location check first asks for fine location permission in a yes/no dialog
 * when it is missing. Observers are registered once in onCreate, while the data binding is rebuilt
 * in each onCreateView.
 */
package cz.mitalor.app.apps.ui.screen

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.tbruyelle.rxpermissions2.RxPermissions
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.apps.data.model.NominatedApplicationsModel
import cz.mitalor.app.apps.domain.adapter.ApplicationsAdapter
import cz.mitalor.app.apps.domain.adapter.ApplicationsAdapter.OnClickEvent
import cz.mitalor.app.apps.domain.adapter.ApplicationsAdapter.OnClickEvent.OnOpenClick
import cz.mitalor.app.apps.domain.adapter.ApplicationsAdapter.OnClickEvent.OnVoteClick
import cz.mitalor.app.apps.ui.router.ApplicationsRouterInternal
import cz.mitalor.app.apps.ui.view.VotingHelpOverlay
import cz.mitalor.app.apps.ui.viewholder.ApplicationViewHolder
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.LocationEvent
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.LocationEvent.CheckedLocationFailed
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.UserInteractionEvent
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.UserInteractionEvent.OnConfirmVoting
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.UserInteractionEvent.OnShowVotingHelpRequest
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.UserInteractionEvent.OpenLocalValidation
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.UserInteractionEvent.OpenRegistration
import cz.mitalor.app.apps.viewmodel.ApplicationsFragmentViewModel.UserInteractionEvent.OpenSendVotes
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.common.ui.dialog.NominatedConfirmDialog
import cz.mitalor.app.common.ui.dialog.dialogBuilder
import cz.mitalor.app.common.ui.router.AppRouter
import cz.mitalor.app.databinding.FragmentApplicationsBinding
import cz.mitalor.base.livedata.SpecificEventObserver
import cz.mitalor.base.rx.ReusableCompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class ApplicationsFragment : Fragment() {

    private val routerLazy = inject<AppRouter>()
    /**
     * This injection and rxPermissionLazy below receive this fragment as a parameter, so the
     * router and the permission helper are created for this screen.
     */
    private val internalRouterLazy = inject<ApplicationsRouterInternal> { parametersOf(this) }
    private val layoutId = R.layout.fragment_applications
    private val viewModelLazy = viewModel<ApplicationsFragmentViewModel>()
    private val disposables = ReusableCompositeDisposable()
    private val rxPermissionLazy = inject<RxPermissions> { parametersOf(this) }
    /**
     * Created on first access, which is observeViewModel in onCreate, before any view exists.
     */
    private val applicationsAdapterLazy = lazy { ApplicationsAdapter(this) }
    private val votingHelpOverlayLazy = lazy {
        // Looks up the item at adapter position 2 each time the overlay is shown; if that item is
        // not laid out, the cast yields null and nothing is shown.
        VotingHelpOverlay { dataBinding.rvApplicationList.findViewHolderForAdapterPosition(2) as? ApplicationViewHolder }
    }

    private lateinit var dataBinding: FragmentApplicationsBinding
    /**
     * Set to true in onPause, so every view created after the first pause gets the layout
     * animation in onCreateView; nothing resets it.
     */
    private var layoutAnimationPending = false

    private fun onLocationEvent(event: LocationEvent) {
        when (event) {
            is CheckedLocationFailed -> showLocationCheckFailedDialog()
        }
    }

    private fun observeViewModel() {
        // Registered in onCreate with the fragment as owner, so recreating the view adds no
        // duplicate observers; the adapter observes the list itself.
        viewModel.applicationList.observe(this, applicationsAdapter)
        viewModel.interactionEvent.observe(this, SpecificEventObserver(::onUserInteractionEvent))
        viewModel.locationEvent.observe(this, SpecificEventObserver(::onLocationEvent))
        applicationsAdapter.clickEvents.observe(this, SpecificEventObserver(::onItemClickEvent))
    }

    private fun openLocalValidation() {
        // Does nothing while the fragment has no activity.
        activity?.let { router.openLocalValidation(it) }
    }

    private fun proceedToVoting() {
        // When QR verification is forced, the location check is skipped.
        if (viewModel.isQrCodeVerificationForced) {
            openLocalValidation()
        } else {
            checkLocationPermission()
        }
    }

    private fun checkLocationPermission() {
        // Without fine location permission the user is asked first: yes requests it and no opens
        // local validation. With the permission granted, the view model checks the location at
        // once.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requireContext().dialogBuilder()
                .prepareYesNoDialog(
                    R.string.location_dialog_title,
                    R.string.location_dialog_description_message,
                    ::askForLocationPermissionAndProceed,
                    ::openLocalValidation,
                    false
                )
                .show()
        } else {
            viewModel.checkLocationOfUser()
        }
    }

    /**
     * Called from onCreateView only after a pause, so the returning list animates with the
     * layout_stay animation.
     */
    private fun applyLayoutAnimation() {
        dataBinding.rvApplicationList.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(requireContext(), R.anim.layout_stay)
    }

    private fun showLocationCheckFailedDialog() {
        // Yes opens local validation, and no just closes the dialog.
        requireContext().dialogBuilder()
            .prepareYesNoDialog(
                R.string.location_dialog_title,
                R.string.location_dialog_checkFailed_message,
                ::openLocalValidation,
                {},
                false
            ).show()
    }

    private fun showVotingHelp() {
        // The flag is stored only when show reports that the overlay was attached, so a missing
        // target item is not counted as shown.
        if (votingHelpOverlay.show(requireActivity())) {
            viewModel.setVotingHelpFlagAsShown()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        observeViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.lifecycleOwner = this
        // Binds the view model and adapter into the layout variables; dataBinding must be assigned
        // before applyLayoutAnimation reads the list view.
        dataBinding = setupDataBinding(layoutId, BR.viewModel to viewModel, BR.adapter to applicationsAdapter)
        if (layoutAnimationPending) applyLayoutAnimation()
        return dataBinding.root
    }

    override fun onPause() {
        // Closes the help overlay and any open voting panel so neither is still showing after
        // leaving the screen.
        votingHelpOverlay.dismiss()
        applicationsAdapter.hideVotingPanel()
        layoutAnimationPending = true
        super.onPause()
    }

    override fun onStart() {
        super.onStart()
        disposables.observe()
    }

    override fun onStop() {
        disposables.dispose()
        super.onStop()
    }

    private fun onUserInteractionEvent(event: UserInteractionEvent) {
        // OnConfirmVoting shows a confirmation listing the three nominated names before
        // proceedToVoting can run.
        when (event) {
            is OnShowVotingHelpRequest -> showVotingHelp()
            is OpenRegistration -> router.openRegistration(requireActivity())
            is OpenLocalValidation -> openLocalValidation()
            is OpenSendVotes -> router.openSendVotes(requireActivity())
            is OnConfirmVoting -> showConfirmVotesDialog(event.nominatedApps)
        }
    }

    private fun onItemClickEvent(clickEvent: OnClickEvent) {
        // Votes for items without an event id are ignored; open clicks forward the shared elements
        // collected from the item view.
        when (clickEvent) {
            is OnVoteClick -> clickEvent.data.eventId?.let { viewModel.vote(it, clickEvent.data.id, clickEvent.rank) }
            is OnOpenClick -> internalRouter.openApplicationDetail(
                this,
                clickEvent.data.id,
                clickEvent.sharedElements
            )
        }
    }

    private fun showConfirmVotesDialog(nominatedApps: NominatedApplicationsModel) {
        // A missing nomination passes a null name, and confirming runs proceedToVoting.
        NominatedConfirmDialog.prepareConfirmVotesDialog(requireContext(), ::proceedToVoting,
            nominatedApps.first?.name, nominatedApps.second?.name, nominatedApps.third?.name).show()
    }

    private fun askForLocationPermissionAndProceed() {
        // No request is made when disposeBag is null; otherwise the subscription joins the bag, so
        // disposing the bag ends it.
        disposables.disposeBag?.let { bag ->
            rxPermission.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe({ isGranted ->
                    if (isGranted) {
                        viewModel.checkLocationOfUser()
                    } else {
                        showLocationCheckFailedDialog()
                    }
                }, {
                    Timber.e(it)
                    showLocationCheckFailedDialog()
                })
                .addTo(bag)
        }
    }

    /**
     * These delegate to the lazies declared above, and each value is resolved on its first access.
     */
    private val applicationsAdapter by applicationsAdapterLazy
    private val internalRouter by internalRouterLazy
    private val router by routerLazy
    private val rxPermission by rxPermissionLazy
    private val viewModel: ApplicationsFragmentViewModel by viewModelLazy
    private val votingHelpOverlay by votingHelpOverlayLazy
}
