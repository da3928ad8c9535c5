package app.hearing.mapping

import mapping.DtoMappers

/** The mappers the personalization API client is built with (ApiClientFactory kind 1). */
class PersonalizationMapper : DtoMappers()
