package app.experiences2

/**
 * The links that [app.links.LinksRepository.getLinks] answers with; [LinksLoader.loadLinks] hands
 * it on unread.
 */
class LinksResponse
