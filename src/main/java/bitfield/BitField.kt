package bitfield

/** A named bit field of a feature bitmap. */
interface BitField
