package kotlinx.coroutines.selects

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal open class UnbiasedSelectImplementation<R>(context: CoroutineContext) : SelectImplementation<R>(context) {
    private val clauses = arrayListOf<ClauseData>()

    override fun <Q> SelectClause1<Q>.invoke(
        block: suspend (Q) -> R
    ) {
        throw NullPointerException()
    }


    override suspend fun doSelect(): R {
        // register the clauses in random order
        try {
            // Random registration order keeps the first-listed clause from always winning.
            clauses.shuffle()
            for (it in clauses)  it.register(false)
        } finally {
            // Cleared even if registration throws, so the list starts empty next time.
            clauses.clear()
        }
        return super.doSelect()
    }
}
