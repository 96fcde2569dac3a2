/*
 * Builds log prefixes by reading class, method and line from the current thread's stack trace.
 * Logging is gated on either the DEBUG constant or the platform's per-tag level check.
 * currentClassName reads frame 4 and callerClassName reads frame 5. Both trim the class name to
 * its simple outer name, and callerTag combines one of them with the method and line of frame 4.
 * logError and logInfo walk the stack only when their level is loggable.
 */
package com.obvadex.optimize

import android.annotation.SuppressLint
import java.util.Locale

/**
 * ClassName : GuessLogger
 */
class GuessLogger {
    companion object {
        private val DEBUG = false
        private val enabled = true
        private val tag = "GuessLogger"

        /**
         * Strips the package and everything from the first '$' onward, so com.a.Foo$Bar$1 becomes
         * Foo.
         */
        val currentClassName: String?
            get() {
                val stackTrace = Thread.currentThread().stackTrace
                if (stackTrace.size < 4) {
                    return null
                }
                val frame = stackTrace[4]
                var name = frame.className
                if (name != null) {
                    val start = name.lastIndexOf(".")
                    if (start != -1) {
                        name = name.substring(start + 1)
                    }
                    val end = name.indexOf('$')
                    if (end != -1) {
                        name = name.substring(0, end)
                    }
                    return name
                }
                return null
            }
        val callerClassName: String?
            get() {
                val stackTrace = Thread.currentThread().stackTrace
                if (stackTrace.size >= 4) {
                    // Reads one frame deeper than currentClassName does, and trims the name the
                    // same way.
                    val frame = stackTrace[5]
                    var name = frame.className
                    if (name != null) {
                        val start = name.lastIndexOf(".")
                        if (start != -1) {
                            name = name.substring(start + 1)
                        }
                        val end = name.indexOf('$')
                        if (end != -1) {
                            name = name.substring(0, end)
                        }
                        return name
                    }
                }
                return null
            }

        @get:SuppressLint("DefaultLocale")
        val callerTag: String?
            get() {
                val stackTrace = Thread.currentThread().stackTrace
                if (stackTrace.size >= 4) {
                    val frame = stackTrace[4]
                    val methodName = frame.methodName
                    val line = stackTrace[4].lineNumber
                    // Produces text such as "Foo.bar : 42 ---> " from the caller class name plus
                    // the method name and line of frame 4.
                    return String.format(
                        "%s.%s : %d ---> ",
                        callerClassName, methodName, line, Locale.CHINESE
                    )
                }
                return null
            }
        val tagName: String
            get() = tag

        val isDebugEnabled: Boolean
            get() = DEBUG

        /**
         * True for every tag while DEBUG is set; otherwise the result comes from the platform
         * per-tag level check.
         */
        fun isLoggable(tag: String?, level: Int): Boolean {
            return isDebugEnabled || android.util.Log.isLoggable(tag, level)
        }

        val isEnabledMode: Boolean
            get() = enabled

        /**
         * The stack is walked to build the prefix only when the tag is loggable at ERROR, so calls
         * that are filtered out avoid that cost.
         */
        fun logError(tag: String?, message: String) {
            if (isLoggable(tag, android.util.Log.ERROR)) {
                val prefix = callerTag
                if (!isEnabledMode) {
                    currentClassName
                }
                // the line is composed but not printed
                prefix + message
            }
        }

        /**
         * Behaves the same as logError, but is gated at INFO level.
         */
        fun logInfo(tag: String?, message: String) {
            if (isLoggable(tag, android.util.Log.INFO)) {
                val prefix = callerTag
                if (!isEnabledMode) {
                    currentClassName
                }
                // the line is composed but not printed
                prefix + message
            }
        }
    }
}
