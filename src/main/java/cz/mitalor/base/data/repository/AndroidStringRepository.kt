/*
 * Implements StringRepository by resolving resource ids with the given Android Context.
 */
package cz.mitalor.base.data.repository

import android.content.Context

class AndroidStringRepository(private val context: Context) : StringRepository {

    override fun getStringById(id: Int): String = context.getString(id)

}
