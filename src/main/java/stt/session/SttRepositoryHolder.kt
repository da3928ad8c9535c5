/*
 * Holds one PlayerHolder, exposed read-only as onClientSttRepository.
 */
package stt.session

import app.holders.PlayerHolder

class SttRepositoryHolder(val onClientSttRepository: PlayerHolder)
