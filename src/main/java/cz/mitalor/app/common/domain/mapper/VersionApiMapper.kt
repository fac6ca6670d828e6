/*
 * Contract for supplying the base URL of the version API.
 */
package cz.mitalor.app.common.domain.mapper

interface VersionApiMapper {
    fun getVersionApiURL(): String
}
