package com.rentenia.earbuds.presentation.zalmeMex

import androidx.fragment.app.Fragment

/** The brand-space screen's holder of the fragment ([context]) its content belongs to. */
class ZalmeMexState(val context: Fragment)
