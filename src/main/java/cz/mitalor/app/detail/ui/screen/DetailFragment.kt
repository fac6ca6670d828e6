/*
 * Shows one application's detail screen, keyed by the appId navigation argument, which is passed
 * both to the Koin-built view model and to the shared-element transition names. Click events flow
 * from the view model's event stream into onClickEvent, which forwards them to a router built
 * around this fragment. Click observation and the enter transition are set up in onCreate, before
 * the view is inflated and bound in onCreateView.
 */
package cz.mitalor.app.detail.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs

import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.apps.ui.transition.ApplicationItemSharedElementTransition
import cz.mitalor.app.apps.ui.transition.ApplicationItemTransitionSet
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.databinding.FragmentDetailBinding
import cz.mitalor.app.detail.viewmodel.DetailFragmentViewModel
import cz.mitalor.base.livedata.SpecificEventObserver

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class DetailFragment : Fragment() {
    private val layoutId: Int = R.layout.fragment_detail

    /**
     * Resolved lazily on first use. Reading it pulls appId from the navigation args, so the
     * fragment's arguments must already be set.
     */
    private val viewModel: DetailFragmentViewModel by viewModel { parametersOf(appId) }
    private val router: DetailRouter by inject { parametersOf(this) }
    private val args: DetailFragmentArgs by navArgs()
    private val appId: String by lazy { args.appId }

    private lateinit var databinding: FragmentDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observed with the fragment itself as lifecycle owner, so the observer is registered once
        // per fragment instance rather than once per created view.
        observeClickEvents()
        sharedElementEnterTransition = ApplicationItemTransitionSet()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.setLifecycleOwner(this)
        databinding = setupDataBinding(layoutId, BR.viewModel to viewModel)
        // Transition names keyed by appId let the shared-element enter transition set in onCreate
        // pair these views with views named the same way for this application.
        ApplicationItemSharedElementTransition.setTransitionNames(appId, databinding.root)
        return databinding.root
    }

    private fun observeClickEvents() = with(viewModel.clickEvents) {
        observe(this@DetailFragment, SpecificEventObserver(::onClickEvent))
    }

    /**
     * requireActivity throws if the fragment is no longer attached. Store events pass their
     * nullable data on as the url.
     */
    private fun onClickEvent(event: DetailFragmentViewModel.OnClickEvent) {
        when (event) {
            is DetailFragmentViewModel.OnClickEvent.OnBackButtonClick -> router.navigateUp()
            is DetailFragmentViewModel.OnClickEvent.OnOpenPlayStore -> router.openPlayStore(requireActivity(), event.data)
            is DetailFragmentViewModel.OnClickEvent.OnOpenAppStore -> router.openAppStore(requireActivity(), event.data)
        }
    }
}
