/*
 * Requests a Play Integrity token with a fresh random nonce and hands it to the caller
 * AES/CBC-encrypted and Base64-encoded. requestVerdict works asynchronously, and success and
 * failure arrive through IntegrityTokenListener. encryptCBC uses the key and IV that are read from
 * string resources when the object is first used.
 */
package za.co.d6.relay.utils

import android.app.Application
import android.util.Base64
import android.util.Log

import com.google.android.gms.tasks.Task
import com.google.android.play.core.integrity.IntegrityManagerFactory
import com.google.android.play.core.integrity.IntegrityTokenRequest
import com.google.android.play.core.integrity.IntegrityTokenResponse

import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

import za.co.d6.relay.R

object IntegrityHelper : KoinComponent {
    val application: Application = get()

    val SECRET_KEY: String = application.getString(R.string.integrity_key)
    /**
     * AES needs a 16, 24 or 32 byte key and a 16 byte IV, so the UTF-8 bytes of these strings must
     * have those lengths or encryption fails.
     */
    val SECRET_IV: String = application.getString(R.string.integrity_iv)

    interface IntegrityTokenListener {
        fun onCompleted(token: String)
        fun onFailed(message: String?)
    }

    fun requestVerdict(callback: IntegrityTokenListener) {
        val nonce: String = UUID.randomUUID().toString()

        try {
            val integrityManager = IntegrityManagerFactory.create(application.baseContext)

            val integrityTokenResponse: Task<IntegrityTokenResponse> = integrityManager
                .requestIntegrityToken(
                    IntegrityTokenRequest.builder()
                        .setNonce(nonce)
                        .build()
                )

            integrityTokenResponse.addOnCompleteListener { task ->
                // Failures are reported by the failure listener below
                if (task.isSuccessful) {
                    callback.onCompleted(task.result.token().encryptCBC())
                }
            }.addOnFailureListener { e ->
                callback.onFailed(e.message)
            }
        } catch (e: Exception) {
            // Errors thrown while creating the manager or the request are reported with a null
            // message, unlike the task failures above.
            callback.onFailed(null)
        }
    }

    // AES/CBC encrypts the string and returns the result Base64-encoded, or "" on failure
    private fun String.encryptCBC(): String {
        try {
            val iv = IvParameterSpec(SECRET_IV.toByteArray())
            val skeySpec = SecretKeySpec(SECRET_KEY.toByteArray(), "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING")
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv)
            val encrypted: ByteArray = cipher.doFinal(this.toByteArray())
            // Base64.DEFAULT wraps lines every 76 characters and ends with a newline, so the
            // output contains line breaks.
            return String(Base64.encode(encrypted, Base64.DEFAULT))
        } catch (ex: Exception) {
            Log.d("Exception", ex.cause.toString())
        }

        return ""
    }
}
