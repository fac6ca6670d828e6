/*
 * Retrofit call that posts a code as a query parameter; completion alone signals success.
 */
package cz.mitalor.app.qr.data.api

import io.reactivex.Completable
import retrofit2.http.POST
import retrofit2.http.Query

interface QrCodeValidationApi {

    @POST("validateCode")
    fun validateCode(@Query("code") code: String): Completable

}
