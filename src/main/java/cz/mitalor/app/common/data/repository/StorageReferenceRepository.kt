/*
 * Resolves an optional storage path to a reference, or to none.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.storage.StorageReference

interface StorageReferenceRepository {
    fun getStorageReference(path: String?): StorageReference?
}
