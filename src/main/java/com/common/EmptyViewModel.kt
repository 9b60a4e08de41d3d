/*
 * A concrete BaseViewModel whose reset does nothing.
 */
package com.common

class EmptyViewModel : BaseViewModel() {
    override fun reset() {

    }
}
