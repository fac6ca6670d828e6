package cz.mitalor.base.ext

import androidx.lifecycle.MutableLiveData

/**
 * Initialize LiveData with input value
 * @param initialValue Value, that will be set to liveData
 * @return Returns initialized liveData. Object so you can initialize and assign liveData similarly to `by lazy{}`
 */
fun <T> MutableLiveData<T>.default(initialValue: T) : MutableLiveData<T> = this.apply{setValue(initialValue)}
