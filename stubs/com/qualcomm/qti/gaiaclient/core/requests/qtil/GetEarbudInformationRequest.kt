// Stand-in for the Qualcomm GAIA client library (not served by any registry): reads one piece of
// earbud information; the answer reaches the EarbudSubscribers.
package com.qualcomm.qti.gaiaclient.core.requests.qtil

import com.qualcomm.qti.gaiaclient.core.gaia.qtil.data.EarbudInfo
import com.qualcomm.qti.gaiaclient.core.requests.core.Request

open class GetEarbudInformationRequest(val info: EarbudInfo) : Request()
