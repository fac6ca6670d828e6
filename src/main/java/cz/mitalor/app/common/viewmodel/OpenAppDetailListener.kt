/*
 * Callback for opening an app's detail; the appId may be null.
 */
package cz.mitalor.app.common.viewmodel

interface OpenAppDetailListener {
    fun onOpenAppDetailClick(appId: String?)
}
