package sections

/** The UX-flow content section under the name some steps import. */
typealias ContentSection = io.mimi.sdk.ux.flow.view.ContentSection
