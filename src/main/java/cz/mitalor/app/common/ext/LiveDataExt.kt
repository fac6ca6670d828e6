/*
 * Merges several LiveData sources into one MediatorLiveData that recomputes whenever any source
 * emits; the sources are observed only while the result has an active observer. The pair version
 * keeps each source's latest value in captured locals, while the triple version rebuilds from the
 * result's own current value.
 */
package cz.mitalor.app.common.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

// Emits a pair once both sources hold a value; a null from either source clears the result
inline fun <reified A, reified B> LiveData<A>.combineLatest(b: LiveData<B>): LiveData<Pair<A, B>> {
    val result = MediatorLiveData<Pair<A, B>>()
    var latestA: A? = null
    var latestB: B? = null

    result.addSource(this) { a ->
        if (a == null && result.value != null) {
            result.value = null
        }
        // Example: A emits 1, nothing is emitted; B emits "x", giving (1, "x"); A emits null,
        // giving null; A emits 2, giving (2, "x") because latestB was kept.
        latestA = a
        latestA?.let { latestA ->
            latestB?.let { latestB ->
                result.value = Pair(latestA, latestB)
            }
        }
    }

    result.addSource(b) { b ->
        if (b == null && result.value != null) {
            result.value = null
        }
        latestB = b
        latestA?.let { latestA ->
            latestB?.let { latestB ->
                result.value = Pair(latestA, latestB)
            }
        }
    }

    return result
}

// Emits a triple with the latest value of each source, starting from the first emission of any of them
inline fun < reified A, reified B, reified C> combineLatest(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>
): LiveData<Triple<A?, B?, C?>> {
    // Nulls go into their slot unchanged. For example, a = 1 gives (1, null, null), then c = 3
    // gives (1, null, 3).
    val setFirst = { data: Triple<A?, B?, C?>?, first: A? ->
        data?.copy(first = first) ?: Triple(first, null, null)
    }
    val setSecond = { data: Triple<A?, B?, C?>?, second: B? ->
        data?.copy(second = second) ?: Triple(null, second, null)
    }
    val setThird = { data: Triple<A?, B?, C?>?, third: C? ->
        data?.copy(third = third) ?: Triple(null, null, third)
    }

    val result = MediatorLiveData<Triple<A?, B?, C?>>()

    result.addSource(a) { f ->
        result.value = setFirst(result.value, f)
    }

    result.addSource(b) { s ->
        result.value = setSecond(result.value, s)
    }

    result.addSource(c) { t ->
        result.value = setThird(result.value, t)
    }

    return result
}
