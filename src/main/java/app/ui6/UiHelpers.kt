package app.ui6

import app.appkit2.IconSource

/**
 * The icon of a shortcut (app.shortcut.ImageUrl, app.shortcut.ResourceId): an [IconSource] whose
 * tint and background gradient the subclasses give.
 */
abstract class UiHelpers : IconSource
