/*
 * Keeps a shortcuts repository reference as a read-only property.
 */
package app.flow8

import shortcuts2.ShortcutsRepository

class ShortcutsStore(val shortcutsRepository: ShortcutsRepository)
