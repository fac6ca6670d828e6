/*
 * Retrofit GET to "version", sending app as a query parameter and emitting one
 * MinimalAppVersionEntity.
 */
package cz.mitalor.app.version.api

import cz.mitalor.app.common.data.entity.MinimalAppVersionEntity
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query

interface VersionApi {

    @GET("version")
    fun getVersion(@Query("app") app: String): Single<MinimalAppVersionEntity>
}
