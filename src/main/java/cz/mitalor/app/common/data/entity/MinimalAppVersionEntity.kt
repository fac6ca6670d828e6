/*
 * Carries the minimum app version per platform as strings. Each property has both a Firestore and
 * a Gson name, so the class maps from documents or JSON.
 */
package cz.mitalor.app.common.data.entity

import com.google.firebase.firestore.PropertyName
import com.google.gson.annotations.SerializedName

data class MinimalAppVersionEntity(
    @PropertyName(
        "android",
    )
    @SerializedName("android")
    val android: String? = null,

    @PropertyName(
        "ios",
    )
    @SerializedName("ios")
    val ios: String? = null,
)
