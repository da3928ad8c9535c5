package accounts

import agents.AccountDetailsDependencies

/**
 * The user's account details source for one position of the audio app's model (the kind only tells
 * the three positions apart; they share the one source).
 */
fun AccountStateProvider(accountRepository: AccountDetailsDependencies, kind: Int): AccountDetailsDependencies =
    accountRepository
