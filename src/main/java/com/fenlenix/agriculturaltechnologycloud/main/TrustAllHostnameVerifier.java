/*
 * Hostname verifier that defers to HttpsURLConnection's default verifier and returns whatever it
 * decides for the host and session.
 */
package com.fenlenix.agriculturaltechnologycloud.main;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class TrustAllHostnameVerifier implements HostnameVerifier {
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
