package support

/** Marks the helper objects whose support checks the feature host answers. */
interface SupportCheck
