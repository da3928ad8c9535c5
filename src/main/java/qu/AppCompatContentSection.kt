package qu

/** A flow step's section, under the name some steps use. */
typealias AppCompatContentSection = sections.ContentSectionView
