/*
 * Declares an asynchronous check of whether the installed app must be updated.
 */
package cz.mitalor.app.version

import io.reactivex.Single

interface AppVersionChecker {
    fun checkIfVersionUpdateIsRequired() : Single<Boolean>
}
