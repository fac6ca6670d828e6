/*
 * Contract for saving, loading and removing one nullable QR code string.
 */
package cz.mitalor.app.apps.data.repository

interface QrCodeRepository {
    fun saveQrCode(qrCode: String?)
    fun loadQrCode(): String?
    fun removeQrCode()
}
