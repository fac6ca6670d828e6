package cz.mitalor.app.qr.ui.screen

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.tbruyelle.rxpermissions2.RxPermissions
import cz.mitalor.app.R
import cz.mitalor.app.common.ext.setupDataBinding
import cz.mitalor.app.databinding.FragmentQrScannerBinding
import cz.mitalor.base.rx.ReusableCompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

abstract class QrScannerBaseFragment : Fragment() {

    abstract val scannerCallback: ScannerCallback
    abstract val permissionCallback: PermissionCallback

    private lateinit var binding: FragmentQrScannerBinding
    private lateinit var codeScanner: CodeScanner

    /**
     * Stays false until the first permission result, so onResume and the tap listener never start
     * the camera before the grant.
     */
    private var permissionGranted : Boolean = false

    @LayoutRes
    private val layoutRes: Int = R.layout.fragment_qr_scanner

    private val disposables = ReusableCompositeDisposable()

    /**
     * Koin receives this fragment as the parameter when building RxPermissions.
     */
    private val rxPermission: RxPermissions by inject { parametersOf(this) }

    /**
     * Called when a fragment should create its view object hierarchy, either dynamically or via XML layout inflation.
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     * any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     * UI should be attached to.  The fragment should not add the view itself,
     * but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * @return Return the View for the fragment's UI, or null.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = setupDataBinding(layoutRes)

        return binding.root
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to [Activity.onStart][ ]
     * of the containing
     * Activity's lifecycle.
     */
    override fun onStart() {
        super.onStart()
        // Must run before requestCameraPermission, which adds its subscription to
        // disposables.disposeBag and skips the request entirely when that is null.
        disposables.observe()
        requestCameraPermission()
    }

    /**
     * Called when the Fragment is no longer started.  This is generally
     * tied to [Activity.onStop][ ]
     * of the containing
     * Activity's lifecycle.
     */
    override fun onStop() {
        // Disposing here drops a permission request still pending, and each onStart asks again, so
        // the result is never delivered to a stopped fragment.
        disposables.dispose()
        super.onStop()
    }

    /**
     * Called immediately after [.onCreateView]
     * has returned, but before any saved state has been restored in to the view.
     * This gives subclasses a chance to initialize themselves once
     * they know their view hierarchy has been completely created.  The fragment's
     * view hierarchy is not however attached to its parent at this point.
     *
     * @param view               The View returned by [.onCreateView].
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity = requireActivity()
        val scannerView: CodeScannerView = view.findViewById(R.id.scanner_view)
        codeScanner = CodeScanner(activity, scannerView)
        setupCodeScanner(codeScanner)
        attachCallbacks(codeScanner)

        // A tap restarts the preview, for example after ScanMode.SINGLE stops it following one
        // decode.
        scannerView.setOnClickListener { if(permissionGranted) codeScanner.startPreview() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Called when the Fragment is visible to the user.  This is generally
     * tied to [Activity.onResume][ ]
     * of the containing
     * Activity's lifecycle.
     */
    override fun onResume() {
        super.onResume()

        if(permissionGranted) {
            codeScanner.startPreview()
        }
    }

    /**
     * Called when the Fragment is no longer resumed.
     * This is generally
     * tied to [Activity.onPause][ ] of the containing
     * Activity's lifecycle.
     */
    override fun onPause() {
        // Releases the camera on every pause; onResume reopens it only if the permission was
        // granted.
        codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * Open so subclasses can change the camera or formats; attachCallbacks runs after it and
     * replaces any callbacks set here.
     */
    open fun setupCodeScanner(codeScanner: CodeScanner) {
        codeScanner.apply {
            camera = CodeScanner.CAMERA_BACK
            formats = listOf(BarcodeFormat.QR_CODE)
            autoFocusMode = AutoFocusMode.SAFE
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false
        }
    }

    fun attachCallbacks(scanner: CodeScanner) {
        scanner.apply {
            // The scanner may call back off the main thread, so both callbacks are posted to the
            // UI thread before reaching scannerCallback.
            decodeCallback = DecodeCallback {
                requireActivity().runOnUiThread {
                    scannerCallback.onScanResult(it)
                }
            }
            errorCallback = ErrorCallback {
                requireActivity().runOnUiThread {
                    scannerCallback.onScanError(it)
                }
            }
        }
    }

    fun requestCameraPermission() {
        // With no bag the request is skipped, so no permission callback fires.
        disposables.disposeBag
            ?.let {
                rxPermission
                    .requestEachCombined(Manifest.permission.CAMERA)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { permission ->
                            permissionGranted = permission.granted
                            if (permission.granted) {
                                permissionCallback.onPermissionsGranted()
                                // The result arrives after onResume has already checked
                                // permissionGranted, so the preview is started here on the first
                                // grant.
                                codeScanner.startPreview()
                            } else if (permission.shouldShowRequestPermissionRationale) {
                                permissionCallback.onPermissionShouldShowRequestPermissionRationale()
                            } else {
                                permissionCallback.onPermissionsNotGranted()
                            }
                        },
                        {
                            permissionCallback.onPermissionsError(it)
                        }
                    )
                    .addTo(it)
            }
    }

    interface ScannerCallback {
        fun onScanResult(result: Result)
        fun onScanError(exception: Exception)
    }

    /**
     * Only onPermissionsError must be implemented; the other hooks default to doing nothing.
     */
    interface PermissionCallback {
        fun onPermissionsError(error: Throwable)

        fun onPermissionsGranted() {}

        fun onPermissionsNotGranted() {}

        fun onPermissionShouldShowRequestPermissionRationale() {}
    }
}
