/*
 * A private singleton no-argument function whose invoke does nothing.
 */
package com.quabelio.qckj

private object EmptyAction : Function0<Unit> {
    override fun invoke() {

    }

}
