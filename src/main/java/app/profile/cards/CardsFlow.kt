package app.profile.cards

/**
 * A profile screen's user flow with what the screen does with each state (the introduction's
 * collector receives it): app.flow.TransformedFlow.
 */
typealias CardsFlow = app.flow.TransformedFlow
