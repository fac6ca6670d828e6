/*
 * Immutable detail record for one application, with optional store links and icon reference; its
 * id satisfies the Identified contract.
 */
package cz.mitalor.app.detail.data.model

import com.google.firebase.storage.StorageReference

import cz.mitalor.base.data.model.Identified

data class ApplicationDetailModel(
    val name: String,
    val author: String,
    val description: String,
    val appstore: String?,
    val googlePlay: String?,
    val icon: StorageReference?,
    override val id: String
) : Identified
