/*
 * Fetches the block message for an app id and version from MainRepository; the value in the Result
 * may be null.
 */
package za.co.d6.relay.domain.useCases.main

import za.co.d6.relay.domain.models.BlockMessage
import za.co.d6.relay.domain.repositories.MainRepository

class GetBlockedMessageUseCase(private val mainRepository: MainRepository) {

    suspend fun getBlockedMessage(appId: String, version: String): Result<BlockMessage?> =
        mainRepository.getBlockedMessage(appId, version)

}
