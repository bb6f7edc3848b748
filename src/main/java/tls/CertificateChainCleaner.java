/*
 * Abstract step that turns a peer certificate chain and a hostname into a list of certificates,
 * declared to throw SSLPeerUnverifiedException.
 */
package tls;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.jetbrains.annotations.NotNull;

public abstract class CertificateChainCleaner {

    @NotNull
    public abstract List<Certificate> clean(@NotNull List<? extends Certificate> chain, @NotNull String hostname) throws SSLPeerUnverifiedException;
}
