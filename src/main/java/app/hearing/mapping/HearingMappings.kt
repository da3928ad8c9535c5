package app.hearing.mapping

/**
 * The mappers NetworkModule hands to the personalization client's factory (ApiClientFactory kind 1
 * casts them to PersonalizationMapper): one class under two names.
 */
typealias HearingMappings = PersonalizationMapper
