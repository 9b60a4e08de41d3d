/*
 * A MutableLiveData that does not replay a value set before an observer registered. setValue bumps
 * a version counter, and each observer is wrapped with the version current at registration. The
 * wrapper forwards only values set after that, and drops null values unless isAllowNullValue is
 * true.
 */
package com.common.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Objects
import java.util.concurrent.atomic.AtomicInteger

class UnPeekLiveData<T>(
    private var isAllowNullValue: Boolean = false
) : MutableLiveData<T>() {
    /**
     * The counter starts at -1, so the first setValue makes it 0. An observer added after two sets
     * records 1 and ignores the replayed value; the third set raises the counter to 2 and is
     * delivered.
     */
    private val startVersion = -1
    private val version = AtomicInteger(startVersion)



    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrapObserver(observer, version.get())) //包装observer
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrapObserver(observer, version.get())) //包装observer
    }

    override fun removeObserver(observer: Observer<in T>) {
        if (observer.javaClass.isAssignableFrom(UnPeekObserver::class.java)) { //如果是我们包装过的observer，主动remove
            super.removeObserver(observer)
        } else { //不然，就需要包装一圈，再主动remove
            // This removal still finds the registered wrapper, because wrappers compare equal by
            // the wrapped observer and ignore the version.
            super.removeObserver(wrapObserver(observer, startVersion))
        }
    }

    /**
     * postValue also ends here, since LiveData delivers a posted value through setValue on the
     * main thread.
     */
    override fun setValue(value: T) {
        version.getAndIncrement()
        super.setValue(value)
    }

    private fun wrapObserver(observer: Observer<in T>, version: Int): UnPeekObserver<Any> {
        return UnPeekObserver<Any>(observer, version)
    }

    fun isAllowNullValue(): Boolean {
        return isAllowNullValue
    }

    inner class UnPeekObserver<U : Any>(
        private val mObserver: Observer<in T>,
        private val mVersion: Int
    ) : Observer<T> {
        override fun onChanged(o: T) {
            if (version.get() > mVersion && (o != null || isAllowNullValue())) { //注意触发条件
                mObserver.onChanged(o) //正常分发回调事件，不会影响回调时机
            }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return if (other == null || UnPeekObserver::class.java != other.javaClass) false else Objects.equals(
                mObserver,
                (other as UnPeekObserver<*>).mObserver
            )
        }

        /**
         * Hashes only the wrapped observer, matching equals so lookups by a fresh wrapper succeed.
         */
        override fun hashCode(): Int {
            return Objects.hashCode(mObserver)
        }
    }
}
