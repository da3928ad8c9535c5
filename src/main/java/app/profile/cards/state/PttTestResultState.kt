package app.profile.cards.state

/** What the PTT results card shows; PttResultShown carries the result to show. */
abstract class PttTestResultState
