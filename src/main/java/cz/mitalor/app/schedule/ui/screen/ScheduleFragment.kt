/*
 * Shows the schedule screen by binding the view model and a row adapter into the layout, and by
 * feeding the view model's schedule rows into that adapter. The observer is attached once in
 * onCreate, while the binding is rebuilt on each onCreateView.
 */
package cz.mitalor.app.schedule.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import cz.mitalor.app.BR
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.databinding.FragmentScheduleBinding
import cz.mitalor.app.schedule.domain.adapter.ScheduleAdapter
import cz.mitalor.app.schedule.viewmodel.ScheduleFragmentViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ScheduleFragment : Fragment() {

    private val layoutId = R.layout.fragment_schedule

    private val viewModel: ScheduleFragmentViewModel by viewModel()
    /**
     * Lazy, so one adapter per fragment serves as both the rows observer and the binding's adapter
     * variable.
     */
    private val scheduleAdapter: ScheduleAdapter by lazy {
        ScheduleAdapter(this)
    }

    private lateinit var databinding: FragmentScheduleBinding

    private fun observeScheduleRows() {
        viewModel.scheduleRows.observe(this, scheduleAdapter)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        observeScheduleRows()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewModel.setLifecycleOwner(this)

        // The cast assumes setupDataBinding returns the binding generated for layoutId.
        databinding = setupDataBinding(layoutId, BR.viewModel to viewModel, BR.adapter to scheduleAdapter) as FragmentScheduleBinding

        return databinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
