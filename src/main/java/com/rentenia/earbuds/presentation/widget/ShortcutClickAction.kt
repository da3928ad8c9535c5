/*
 * Declares a startup task that has no members of its own.
 */
package com.rentenia.earbuds.presentation.widget

import startup.StartupTask

class ShortcutClickAction : StartupTask {

}
