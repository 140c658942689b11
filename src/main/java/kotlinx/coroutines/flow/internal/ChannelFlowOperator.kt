package kotlinx.coroutines.flow.internal

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.newCoroutineContext

/**
 * Holder for [flow] with [onBufferOverflow] parameter.
 */
public abstract class ChannelFlowOperator<S, T>(
    @JvmField public val flow: Flow<S>,
    context: CoroutineContext,
    capacity: Int,
    onBufferOverflow: BufferOverflow
) : ChannelFlow<T>(context, capacity, onBufferOverflow) {

    /**
     * Collects the upstream flow straight into collector; subclasses apply their operator here.
     */
    protected abstract suspend fun flowCollect(collector: FlowCollector<T>)

    override suspend fun collect(collector: FlowCollector<T>) {
        // Fast path when no channel is needed:
        if (capacity == Channel.OPTIONAL_CHANNEL) {
            val currentContext = currentCoroutineContext()
            val newContext = currentContext.newCoroutineContext(context)
            // Merging changed nothing, so collect inline with no channel or context switch.
            if (newContext == currentContext) {
                return flowCollect(collector)
            } else if (newContext[ContinuationInterceptor] == currentContext[ContinuationInterceptor]) {
                // Only non-dispatcher elements differ, so the context is switched without
                // dispatching; SendingCollector and NopCollector pass through unwrapped.
                val safeCollector = if (collector is SendingCollector || collector is NopCollector) {
                    collector
                } else {
                    // emissions are delivered back in the collector's own context
                    UndispatchedContextCollector(collector, currentContext)
                }
                return withContextUndispatched(newContext, block = { flowCollect(it) }, value = safeCollector)
            }
        }
        // A real buffer or a different dispatcher needs a channel produced by ChannelFlow.
        super.collect(collector)
    }

    override suspend fun produceImpl(scope: ProducerScope<T>) {
        // Sends each value into the producer channel, so upstream runs in the producer coroutine.
        flowCollect(SendingCollector(scope)) // use sending collector
    }

    override fun toString(): String = "$flow -> ${super.toString()}"
}
