package events

/** Held by profile.onboarding.UserViewModel, which reads no member of it; empty until a caller needs one. */
class UserRepository
