package app.image

/** Where a widget image comes from: a drawable resource or a URL (app.model ResourceImage, UrlImage). */
interface ImageSource
