/*
 * Keeps a single QR code string in SharedPreferences under one key; saves go through apply, and
 * loading returns null when none is stored.
 */
package cz.mitalor.app.apps.data.repository

import android.content.SharedPreferences

class QrCodeRepositoryImpl(
    private val preferences: SharedPreferences
) : QrCodeRepository {

    companion object {
        private const val KEY_QR_CODE = "qrCode"
    }

    override fun saveQrCode(qrCode: String?) {
        preferences.edit().putString(KEY_QR_CODE, qrCode).apply()
    }

    override fun loadQrCode(): String? {
        return preferences.getString(KEY_QR_CODE, null)
    }

    override fun removeQrCode() {
        saveQrCode(null)
    }

}
