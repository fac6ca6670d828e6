/*
 * Declares a source of the environment name used as a document ID.
 */
package cz.mitalor.app.common.data.repository

interface EnvironmentRepository {

    fun getEnvironment(): String
}
