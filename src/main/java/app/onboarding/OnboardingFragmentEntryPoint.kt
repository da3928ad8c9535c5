package app.onboarding

/** Hilt entry point of the onboarding screen (the activity component implements it); it declares no methods of its own. */
interface OnboardingFragmentEntryPoint
