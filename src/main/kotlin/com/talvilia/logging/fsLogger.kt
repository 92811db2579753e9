package com.talvilia.logging

import java.util.logging.Level
import java.util.logging.Logger

/**
 * The app log. The first argument is the message, whose "{}" take the following arguments in
 * turn; arguments left over are appended, and a Throwable last is logged with its stack trace.
 */
object fsLogger {
    private val logger = Logger.getLogger("com.talvilia")

    fun debug(vararg args: Any?) = log(Level.FINE, args)

    fun info(vararg args: Any?) = log(Level.INFO, args)

    fun warn(vararg args: Any?) = log(Level.WARNING, args)

    fun error(vararg args: Any?) = log(Level.SEVERE, args)

    fun error(tag: String, msg: String?) = log(Level.SEVERE, arrayOf("$tag: $msg"))

    private fun log(level: Level, args: Array<out Any?>) {
        if (!logger.isLoggable(level)) return
        val thrown = args.lastOrNull() as? Throwable
        val rest = args.drop(1).let { if (thrown != null) it.dropLast(1) else it }.iterator()
        val text = StringBuilder()
        args.firstOrNull().toString().split("{}").forEachIndexed { i, part ->
            if (i > 0) text.append(if (rest.hasNext()) rest.next() else "{}")
            text.append(part)
        }
        rest.forEach { text.append(' ').append(it) }
        logger.log(level, text.toString(), thrown)
    }
}
