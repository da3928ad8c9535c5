package app.authflow.fields

/** Which sign-up fields an analytics event names (EventTracker.trackFieldsEvent). */
enum class FieldType { EMAIL, PASSWORD, EMAIL_AND_PASSWORD }
