/*
 * A PttIssues callback that ignores its argument and does nothing.
 */
package app.profile.ptt

import issues.PttIssues

public val noOpResultHandler: (PttIssues) -> Unit = {}
