/*
 * Declares a stream of result entity lists for callers to observe.
 */
package cz.mitalor.app.common.data.repository

import cz.mitalor.app.common.data.entity.ResultsEntity
import io.reactivex.Flowable

interface ResultsRepository {
    fun getResults(): Flowable<List<ResultsEntity>>
}
