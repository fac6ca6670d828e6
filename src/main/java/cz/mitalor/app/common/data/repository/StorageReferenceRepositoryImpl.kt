/*
 * Turns a path into a Firebase Storage reference under the bucket root.
 */
package cz.mitalor.app.common.data.repository

import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

class StorageReferenceRepositoryImpl(val storage: FirebaseStorage) : StorageReferenceRepository {

    override fun getStorageReference(path: String?): StorageReference? {
        // A null, empty or whitespace-only path such as "  " gives null, not a reference to the
        // root.
        return if (!path.isNullOrBlank()) {
            storage.reference.child(path)
        } else {
            null
        }
    }
}
