package shortcuts2

import app.display.DisplayViewState
import app.display.ExperienceSnapshot
import app.shortcut.ExtendedShortcutActionModel
import com.rentenia.feature.shortcuts.data.db.AssignedShortcutEntity

/**
 * The combine transforms of ObserveShortcuts (the roles of MapEntitiesLambda modes 0 and 1): each
 * stored entity becomes its shortcut through the repository; entities it maps to null are dropped.
 * The connections only make the flow map again, toShortcut reads the cached experiences itself.
 */
internal class MapDisplayViewEntities(private val repository: ShortcutsRepository) :
    suspend (List<AssignedShortcutEntity.DisplayViewEntity>, List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>) -> List<DisplayViewState> {
    override suspend fun invoke(
        entities: List<AssignedShortcutEntity.DisplayViewEntity>,
        connections: List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>
    ): List<DisplayViewState> = entities.mapNotNull { repository.toShortcut(it) }
}

internal class MapHotWordsEntities(private val repository: ShortcutsRepository) :
    suspend (List<AssignedShortcutEntity.HotWordsEntity>, List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>) -> List<DisplayViewState> {
    override suspend fun invoke(
        entities: List<AssignedShortcutEntity.HotWordsEntity>,
        connections: List<Pair<ExperienceSnapshot, ExtendedShortcutActionModel?>>
    ): List<DisplayViewState> = entities.mapNotNull { repository.toShortcut(it) }
}
