/*
 * Timber tree whose log drops every call, so nothing is output.
 */
package cz.mitalor.base.domain.logging

import timber.log.Timber

class NotLoggingTree : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // no-op
    }

}
