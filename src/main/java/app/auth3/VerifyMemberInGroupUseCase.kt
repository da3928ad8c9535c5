package app.auth3

/**
 * The group-membership check among the auth use cases. The DI factories (SimpleInstanceFactory,
 * ApiClientFactory2) only build it and hand it on; no caller in the tree runs a check, so it has
 * no members.
 */
class VerifyMemberInGroupUseCase
