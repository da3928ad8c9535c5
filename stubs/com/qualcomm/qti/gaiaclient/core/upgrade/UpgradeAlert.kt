// Stand-in for the Qualcomm GAIA client library (not served by any registry): the alerts a device
// raises (and clears) during a firmware upgrade.
package com.qualcomm.qti.gaiaclient.core.upgrade

enum class UpgradeAlert {
    /** The earbuds must be put back into the charger case for the upgrade to go on. */
    PUT_IN_CHARGER_CASE
}
