package com.torvivan.opt.clean.junkdata

/**
 * Load state of one junk category in the scan list.
 */
enum class Status {
    NOT_STARTED, LOADING, LOADED
}
