/*
 * Looks up an X509 certificate for a given certificate by issuer and signature; the result may be
 * null.
 */
package tls;

import java.security.cert.X509Certificate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface TrustRootIndex {

    @Nullable
    X509Certificate findByIssuerAndSignature(@NotNull X509Certificate cert);
}
