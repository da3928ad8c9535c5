package experience2

import upgrade.UpgradeStateMachine

/**
 * The fast-mute feature (ExperienceSession.quariDexManager, read as ExperienceSession.current by
 * unlockMuteCoroutine);
 * [graph] is the session that enabling fast mute stored ([ExperienceSession.store]).
 */
class FastMuteSession {
    fun graph(): UpgradeStateMachine =
        ExperienceSession.instance?.store ?: throw IllegalStateException("Not initialized! Call initialize() first")
}
