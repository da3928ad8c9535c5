/*
 * Wraps an AssistantSyncParams value as its repository, with no behaviour.
 */
package data.holder

class RepositoryHolder(val repository: app.assistant.sync.AssistantSyncParams)
