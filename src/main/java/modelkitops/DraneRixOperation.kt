package modelkitops

import app.common.MapKey2

/** The shared experience-host role of the given kind (the audio app's model holds it). */
fun DraneRixOperation(kind: Int): MapKey2 = MapKey2(kind)
