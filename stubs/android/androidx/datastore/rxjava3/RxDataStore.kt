/*
 * Stand-in for androidx.datastore:datastore-rxjava3's RxDataStore, which the registry does not
 * serve. Only the members the app calls (create, data, updateDataAsync), written over the served
 * datastore-core DataStore and kotlinx-coroutines-rx3.
 */
package androidx.datastore.rxjava3

import androidx.datastore.core.DataStore
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.rx3.asFlowable
import kotlinx.coroutines.rx3.await
import kotlinx.coroutines.rx3.rxSingle

class RxDataStore<T : Any> private constructor(
    private val delegateDs: DataStore<T>,
    private val scope: CoroutineScope
) {
    /** The stored value, then every later change. */
    fun data(): Flowable<T> = delegateDs.data.asFlowable(scope.coroutineContext.minusKey(Job))

    /** Writes what transform returns for the current value; emits the written value. */
    fun updateDataAsync(transform: Function<T, Single<T>>): Single<T> =
        rxSingle(scope.coroutineContext.minusKey(Job)) {
            delegateDs.updateData { current -> transform.apply(current).await() }
        }

    companion object {
        @JvmStatic
        fun <T : Any> create(delegateDs: DataStore<T>, scope: CoroutineScope): RxDataStore<T> =
            RxDataStore(delegateDs, scope)
    }
}
