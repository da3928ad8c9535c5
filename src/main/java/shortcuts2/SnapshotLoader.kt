package shortcuts2

import control.TouchControl

class SnapshotLoader(
    private val repository: ShortcutsRepository
) {

    // Returns the device's current button map.
    suspend fun load(): TouchControl {
        // Does not switch dispatcher; AssignmentLoader calls it inside io.
        val buttonMap: TouchControl = repository.fetchButtonMap()
        return buttonMap
    }
}
