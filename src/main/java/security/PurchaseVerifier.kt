package security

import android.util.Base64
import java.security.GeneralSecurityException
import java.security.KeyFactory
import java.security.Signature
import java.security.spec.X509EncodedKeySpec

/**
 * Checks Google Play's RSA signature over a purchase's JSON with the app's public key.
 */
object PurchaseVerifier {
    /**
     * The app's Base64 licence key from the Play Console; this project holds none, so no purchase
     * verifies.
     */
    private const val PUBLIC_KEY = ""

    fun verify(json: String, signature: String): Boolean =
        try {
            val key = KeyFactory.getInstance("RSA")
                .generatePublic(X509EncodedKeySpec(Base64.decode(PUBLIC_KEY, Base64.DEFAULT)))
            Signature.getInstance("SHA1withRSA").run {
                initVerify(key)
                update(json.toByteArray())
                verify(Base64.decode(signature, Base64.DEFAULT))
            }
        } catch (e: GeneralSecurityException) {
            false
        } catch (e: IllegalArgumentException) {
            false
        }
}
