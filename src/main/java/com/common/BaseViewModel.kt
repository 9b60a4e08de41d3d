/*
 * Base for view models: two shared LiveData holders plus a reset hook each subclass must define.
 */
package com.common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

abstract class BaseViewModel : ViewModel() {

    val stringLiveData = MutableLiveData<String>()

    val booleanLiveData = MutableLiveData<Boolean>()

    abstract fun reset()
}
