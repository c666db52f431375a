package com.example.savefromNew

import androidx.core.content.FileProvider
import org.robolectric.TestLifecycleApplication
import java.lang.reflect.Method

/**
 * The app as Robolectric runs it (Robolectric picks Test<App> over App). A device keeps one
 * storage folder for good; Robolectric gives each test a new one, so FileProvider's cached roots of
 * the previous test are dropped before each test.
 */
class TestApp : App(), TestLifecycleApplication {

    override fun beforeTest(method: Method) {
        // FileProvider keeps each authority's resolved roots in this static map. Clearing it makes
        // the next test resolve its roots against its own storage folder.
        val cache = FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        (cache.get(null) as MutableMap<*, *>).clear()
    }

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {}
}
