package app

/**
 * Tags that name an object in logs and in the updates it posts to shared state flows: the class's
 * simple name and the object's identity hash, so two instances of one class stay apart.
 */
object LogTags {

    @JvmStatic
    fun of(owner: Any): String = owner.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(owner))
}
