/*
 * An open, internal subtype of CancelHandlerBase that adds no members of its own.
 */
package com.obvadex.optimize

internal open class ResumeHandler: CancelHandlerBase()
