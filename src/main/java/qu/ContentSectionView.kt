package qu

/** The flow-step section base (sections.ContentSectionView) under the name the UX flow views import. */
typealias ContentSectionView = sections.ContentSectionView
