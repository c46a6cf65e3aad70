/*
 * Builds one T lazily with double-checked locking: the first get runs creator with its argument,
 * and later calls return that instance, ignoring theirs.
 */
package me.charity.core.util

/**
 * Simple helper for implementing "Double Check Locking" pattern.
 */
open class SingletonHolder<out T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator
    @Volatile private var instance: T? = null

    fun get(arg: A): T {
        val i = instance
        if (i != null) {
            return i
        }

        return synchronized(this) {
            val i2 = instance
            if (i2 != null) {
                i2
            } else {
                val created = creator!!(arg)
                instance = created
                // Releases the creator once used.
                creator = null
                created
            }
        }
    }
}
