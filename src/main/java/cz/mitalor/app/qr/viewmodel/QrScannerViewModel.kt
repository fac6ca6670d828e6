/*
 * Holds the scanned code as a one-off event for observers to consume.
 */
package cz.mitalor.app.qr.viewmodel

import androidx.lifecycle.MutableLiveData
import cz.mitalor.base.data.model.DataEvent
import cz.mitalor.base.viewmodel.LifecycleViewModel

class QrScannerViewModel : LifecycleViewModel() {

    val resultCode = MutableLiveData<DataEvent<String>>()

}
