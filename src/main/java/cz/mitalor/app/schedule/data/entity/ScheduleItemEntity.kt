/*
 * Firestore maps schedule documents onto this class; null defaults give it the no-argument
 * constructor it needs, and absent fields stay null.
 */
package cz.mitalor.app.schedule.data.entity

import com.google.firebase.Timestamp
import com.google.firebase.firestore.PropertyName

data class ScheduleItemEntity(

    val id: String? = null,

    @PropertyName("name")
    val name: String? = null,

    @PropertyName("time")
    val time: Timestamp? = null,

    @PropertyName("description")
    val description: List<String>? = null

)
