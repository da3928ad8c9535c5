package shortcuts

import app.shortcut.ResourceId
import app.shortcut.StringTitle

/** The literal text of a shortcut title, under the name ShortcutButtonsLoader reads. */
internal val StringTitle.text: String get() = title

/** The drawable resource id of a shortcut icon, under the name ShortcutButtonsLoader reads. */
internal val ResourceId.resId: Int get() = id
