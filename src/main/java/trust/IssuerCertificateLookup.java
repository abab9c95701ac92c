package trust;

/**
 * Finds the trusted CA certificate that issued and signed a certificate: OkHttp's trust-root index,
 * so a certificate-chain cleaner can take it.
 */
public interface IssuerCertificateLookup extends okhttp3.internal.tls.TrustRootIndex {
}
