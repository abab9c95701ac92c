/*
 * Checks that CaCertificateIndex picks a leaf's issuer by the signature and not by the name alone,
 * using three certificates read from a PEM resource.
 */
package trust;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class CaCertificateIndexTest {

    @Test
    public void findsTheCaWhoseKeySignedItAmongSameNamedOnes() throws Exception {
        // Two CAs named "CN=Test CA" with their own keys; the leaf is signed by the second.
        List<X509Certificate> certs = new ArrayList<>();
        try (InputStream in = getClass().getResourceAsStream("/trust/certs.pem")) {
            for (Object cert : CertificateFactory.getInstance("X.509").generateCertificates(in)) {
                certs.add((X509Certificate) cert);
            }
        }
        // The resource's order fixes the roles: the two CAs first, the leaf last.
        X509Certificate caA = certs.get(0), caB = certs.get(1), leaf = certs.get(2);

        assertSame(caB, new CaCertificateIndex(caA, caB).findByIssuerAndSignature(leaf));
        // With only caA the name still matches but the signature does not, so no CA is found.
        assertNull(new CaCertificateIndex(caA).findByIssuerAndSignature(leaf));
    }
}
