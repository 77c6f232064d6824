/*
 * Stores, changes, deletes and clears AppSettingItem rows through AppRepository and checks each
 * result through its LiveData. Every write runs on its own thread and is joined, then stored()
 * observes getAll() and polls until a value arrives.
 */
package data

import com.nordeto.barobaro.waitFor
import android.graphics.Bitmap
import org.robolectric.RuntimeEnvironment
import model.AppSettingItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppRepositoryTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun item(pkg: String, time: Long) =
        AppSettingItem(pkg, "App $pkg", Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888), 0, true, 0, 0, time)

    /** Runs a write off the main thread, as the view model does, and waits for it. */
    private fun write(block: () -> Unit) = Thread(block).apply { start(); join() }

    private fun stored(repository: AppRepository): List<AppSettingItem> {
        val live = repository.getAll()
        // An observer makes the LiveData active so it loads; it is never removed.
        live.observeForever { }
        waitFor { live.value != null }
        return live.value!!
    }

    @Test
    fun storedAppsChangeExactlyAsWritten() {
        val repository = AppRepository(app)
        write { repository.insert(item("a.one", 1)); repository.insert(item("b.two", 2)) }
        val added = stored(repository)
        assertEquals(listOf("a.one", "b.two"), added.map { it.packageName })
        assertEquals(4, added[0].icon.width)
        assertTrue(added.all { it.selected })

        // update sets checked to false for "a.one"; updatePosition stores x=120, y=-40 for "b.two"
        // and leaves "a.one" at 0, 0.
        write { repository.update(false, "a.one"); repository.updatePosition("b.two", 120, -40) }
        val changed = stored(repository)
        assertEquals(listOf(false, true), changed.map { it.checked })
        assertEquals(listOf(0 to 0, 120 to -40), changed.map { it.x to it.y })

        write { repository.delete("a.one") }
        // An item's id equals its package name, so deleting by package removes exactly that row.
        assertEquals(listOf("b.two"), stored(repository).map { it.id })
        write { repository.clear() }
        assertEquals(emptyList<AppSettingItem>(), stored(repository))
    }
}
