package app.sheet

/** The sheet shown beneath a screen; see [sheet.SheetStyle]. */
typealias SheetStyle = sheet.SheetStyle
