/*
 * Checks the Describable that CacheInfoFactory builds in a Firebase ComponentRuntime. Its text
 * must list the CacheEntry set first and then EntryStore's entries, each as key/value, separated
 * by spaces. describe() must also hold the store's lock while it formats.
 */
package app.info

import com.google.firebase.components.Component
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentRuntime
import com.google.firebase.components.Dependency
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executor

@RunWith(RobolectricTestRunner::class)
class CacheInfoFactoryTest {

    @Suppress("UNCHECKED_CAST") // the factory implements the raw ComponentFactory
    @Test
    fun describesTheSetEntriesThenTheStoredOnes() {
        // The executor runs each task inline on the calling thread.
        val runtime = ComponentRuntime.builder(Executor { it.run() })
            .addComponent(Component.intoSet(AutoValue_CacheEntry("a", "1"), CacheEntry::class.java))
            .addComponent(Component.intoSet(AutoValue_CacheEntry("b", "2"), CacheEntry::class.java))
            .addComponent(
                Component.builder(Describable::class.java)
                    .add(Dependency.setOf(CacheEntry::class.java))
                    .factory(CacheInfoFactory.INSTANCE as ComponentFactory<Describable>)
                    .build()
            )
            .build()
        val description = runtime.get(Describable::class.java)
        // The store is shared through INSTANCE, so it is emptied first; otherwise entries left by
        // another test would appear in the text.
        EntryStore.INSTANCE.entries.clear()
        val fixed = description.describe()
        // The set has no fixed order, so only the two words are compared, not their sequence.
        assertEquals(setOf("a/1", "b/2"), fixed.split(" ").toSet())

        EntryStore.INSTANCE.entries.add(AutoValue_CacheEntry("c", "3"))
        // Stored entries come after the set ones. With the store holding c/3, the text is the
        // earlier one followed by a space and c/3.
        assertEquals("$fixed c/3", description.describe())

        // A writer that takes the store's lock waits while describe() formats the store.
        val store = EntryStore.INSTANCE.entries
        var writerWaited = false
        store.add(object : CacheEntry() {
            override fun key(): String {
                // key() runs while describe() formats this entry; the writer tries to take the
                // store's lock from a second thread.
                val writer = Thread { synchronized(store) { store.add(AutoValue_CacheEntry("e", "5")) } }
                writer.start()
                // join returns once the writer finishes or after 200 ms. A writer still alive then
                // was blocked on the lock that describe() holds.
                writer.join(200)
                writerWaited = writer.isAlive
                return "d"
            }

            override fun value() = "4"
        })
        description.describe()
        // If describe() formatted without the lock, the writer would finish within the wait and
        // this assertion would fail.
        assertTrue(writerWaited)
    }
}
