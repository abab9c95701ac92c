/*
 * Indexes a fixed set of CA certificates by subject name so that OkHttp's TrustRootIndex lookup
 * can find which one issued a certificate. The constructor groups certificates that share a
 * subject into an insertion-ordered set. findByIssuerAndSignature looks up the candidates under
 * the certificate's issuer name and tries them in that order. Equality and hashing depend only on
 * the grouped map.
 */
package trust;

import java.security.cert.X509Certificate;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

public final class CaCertificateIndex implements TrustRootIndex {
        public final Map<X500Principal, Set<X509Certificate>> certificatesBySubject;

        public CaCertificateIndex(X509Certificate... caCerts) {
                Intrinsics.checkNotNullParameter(caCerts, "caCerts");
                LinkedHashMap<X500Principal, Set<X509Certificate>> bySubject = new LinkedHashMap<>();
                // Certificates that are equal collapse into one set entry, while distinct
                // certificates with the same subject are all kept, in the order given.
                for (X509Certificate certificate : caCerts) {
                        X500Principal subject = certificate.getSubjectX500Principal();
                        Intrinsics.checkNotNullExpressionValue(subject, "caCert.subjectX500Principal");
                        Set<X509Certificate> certificates = bySubject.get(subject);
                        if (certificates == null) {
                                certificates = new LinkedHashSet<>();
                                bySubject.put(subject, certificates);
                        }
                        certificates.add(certificate);
                }
                this.certificatesBySubject = bySubject;
        }

        @Override
        public boolean equals(Object other) {
                // Two indexes are equal when their subject maps hold equal sets, whatever order
                // those sets were built in.
                if (other == this) {
                        return true;
                }
                if (other instanceof CaCertificateIndex) {
                        return Intrinsics.areEqual(((CaCertificateIndex) other).certificatesBySubject, this.certificatesBySubject);
                }
                return false;
        }

        // Returns the CA certificate whose public key verifies the given certificate's signature.
        @Override
        public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
                X509Certificate issuer = null;
                Set<X509Certificate> candidates = this.certificatesBySubject.get(certificate.getIssuerX500Principal());
                if (candidates != null) {
                        for (X509Certificate candidate : candidates) {
                                try {
                                        // verify throws when the candidate's key does not match
                                        // the signature, and any exception simply moves on to the
                                        // next candidate with the same subject.
                                        certificate.verify(candidate.getPublicKey());
                                } catch (Exception exception) {
                                        continue;
                                }
                                issuer = candidate;
                                break;
                        }
                }
                // Stays null when no CA has the issuer's name or none of them verifies the
                // signature.
                return issuer;
        }

        @Override
        public int hashCode() {
                return this.certificatesBySubject.hashCode();
        }
}
