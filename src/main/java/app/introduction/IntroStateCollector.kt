/*
 * Collects the cards flow's upstream through an adapter that pairs the flow with an accessor whose
 * variant 0 refreshes the user.
 */
package app.introduction

import app.flow.UpstreamFlow
import app.profile.cards.CardsFlow
import app.introduction.TransformedFlowCollector as FlowCollectorAdapter

suspend fun collectIntroState(
    flow: CardsFlow,
    fragment: IntroductionFragment
) {
    val onIntroFinished = ActivityOwnerAccessor(fragment, 0)
    (flow.upstream as UpstreamFlow).collect(
        FlowCollectorAdapter(flow, onIntroFinished)
    )
}
