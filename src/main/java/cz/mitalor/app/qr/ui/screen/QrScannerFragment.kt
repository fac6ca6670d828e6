/*
 * Runs a camera barcode scanner restricted to CODE_128 codes, puts each decoded text into a view
 * model shared with the parent activity and then hands control to the router. Scan failures and
 * camera permission outcomes each end in a dialog whose dismissal navigates up, except the
 * rationale dialog's yes button, which requests the permission again. The fragment passes itself
 * as both callback objects the base class reads.
 */
package cz.mitalor.app.qr.ui.screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.budiyev.android.codescanner.CodeScanner
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result

import cz.mitalor.app.R
import cz.mitalor.app.common.ui.dialog.dialogBuilder
import cz.mitalor.app.qr.QrRouter
import cz.mitalor.app.qr.viewmodel.QrScannerViewModel
import cz.mitalor.base.data.model.DataEvent

import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.core.parameter.parametersOf

import timber.log.Timber

class QrScannerFragment : QrScannerBaseFragment(),
    QrScannerBaseFragment.ScannerCallback, QrScannerBaseFragment.PermissionCallback {

    /**
     * Resolved from Koin on first use with this fragment as its parameter, so the router is not
     * built when the fragment is constructed.
     */
    private val router by lazy {
        getKoin().instanceRegistry.resolve<QrRouter>(
            InstanceRequest("", QrRouter::class, null, { parametersOf(this) })
        )
    }

    // Shared with the parent activity
    private val viewModel by viewModelByClass(QrScannerViewModel::class, null, null, {
        // Scoping to the activity makes the view model shared with it; touching it before
        // attachment throws here.
        activity ?: throw IllegalStateException("Parent activity should not be null")
    }, emptyParameterDefinition())

    override val scannerCallback: QrScannerBaseFragment.ScannerCallback get() = this

    override val permissionCallback: QrScannerBaseFragment.PermissionCallback get() = this

    override fun setupCodeScanner(codeScanner: CodeScanner) {
        super.setupCodeScanner(codeScanner)
        // Overrides whatever format list the base setup assigned, so only CODE_128 codes are
        // decoded.
        codeScanner.formats = listOf(BarcodeFormat.CODE_128)
    }


    override fun onScanResult(result: Result) {
        // postValue sets the value asynchronously on the main thread, and the event is posted
        // before navigating away.
        viewModel.resultCode.postValue(DataEvent(result.text))
        router.onScanResultSuccessful()
    }

    override fun onScanError(exception: Exception) {
        requireContext().dialogBuilder().prepareOkDialog(R.string.qr_scanning_dialog_title, R.string.qr_scanning_error,
            router::navigateUp, false
        )
            .show()
    }

    override fun onPermissionsNotGranted() {
        requireContext().dialogBuilder().prepareOkDialog(
            R.string.qr_scanning_dialog_title,
            R.string.camera_access_disabled,
            router::navigateUp,
            false
        )
            .show()
    }

    override fun onPermissionShouldShowRequestPermissionRationale() {
        requireContext().dialogBuilder().prepareYesNoDialog(R.string.qr_scanning_dialog_title,
            R.string.camera_access_not_granted,
            { requestCameraPermission() }, router::navigateUp, false
        )
            .show()
    }

    /**
     * Logs the failure, then treats it as a denial and shows that dialog.
     */
    override fun onPermissionsError(error: Throwable) {
        Timber.e(error)
        onPermissionsNotGranted()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        viewModel.lifecycleOwner = this
        return super.onCreateView(inflater, container, savedInstanceState)
    }
}
