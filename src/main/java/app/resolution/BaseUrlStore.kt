package app.resolution

/**
 * The object ResolutionProvider's kind 0 creates once the API base-URL repository is resolved.
 * Nothing reads it yet, so it carries no members.
 */
internal class BaseUrlStore
