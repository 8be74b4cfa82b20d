package com.elrero.oneui.presentation.worker

import org.junit.Assert.fail
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/**
 * Lets the main looper's clock run on (delayed posts, frames) and the database threads work until cond holds.
 */
fun waitFor(what: String, cond: () -> Boolean) {
    repeat(300) {
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        if (cond()) return
        Thread.sleep(10)
    }
    fail("timed out waiting for $what")
}
