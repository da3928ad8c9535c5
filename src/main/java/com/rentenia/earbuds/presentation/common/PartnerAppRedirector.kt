package com.rentenia.earbuds.presentation.common

object PartnerAppRedirector {

    enum class PartnerApp(
        val id: String
    ) {
        BOSE_MUSIC("com.bose.bosemusic"),
        FIND_MY("com.google.android.apps.adm"),
        ;

        /**
         * Title-cases each underscore-separated word of the constant name, so ABC_DEF gives "Abc
         * Def".
         */
        val appName = name
            .lowercase()
            .split("_")
            .joinToString(" ") { it
                .replaceFirstChar { it.titlecase() }
            }
    }
}
