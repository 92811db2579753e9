/*
 * Wraps standard-library operations as plain functions, each returning a new collection and
 * leaving the input untouched.
 */
package com.talvilia.cashpos.util

/** Collection helpers, callable without Kotlin's extension syntax. */
object CollectionsEx {
    fun <T> filter(items: Iterable<T>, predicate: (T) -> Boolean): List<T> = items.filter(predicate)

    fun <T, R> map(items: Iterable<T>, transform: (T) -> R): List<R> = items.map(transform)

    /**
     * Keys keep their first-seen order.
     */
    fun <T, K> groupBy(items: Iterable<T>, keySelector: (T) -> K): Map<K, List<T>> = items.groupBy(keySelector)

    /**
     * A later item with the same key replaces the earlier one.
     */
    fun <T, K, V> associateBy(items: Iterable<T>, keySelector: (T) -> K, valueTransform: (T) -> V): Map<K, V> =
        items.associateBy(keySelector, valueTransform)

    /**
     * Null selector results sort first.
     */
    fun <T, R : Comparable<R>> sortedBy(items: Iterable<T>, selector: (T) -> R?): List<T> = items.sortedBy(selector)

    fun <T> reversed(items: Iterable<T>): List<T> = items.reversed()
}
