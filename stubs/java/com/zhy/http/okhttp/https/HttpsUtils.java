// Stand-in for okhttputils (com.zhy:okhttputils): builds an SSLContext that trusts the system CAs
// plus the given certificates, with an optional client key store.
package com.zhy.http.okhttp.https;

import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Arrays;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsUtils {
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            final X509TrustManager system = trustManagerOf(null);
            KeyStore local = null;
            if (certificates != null && certificates.length > 0) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                local = KeyStore.getInstance(KeyStore.getDefaultType());
                local.load(null, null);
                int i = 0;
                for (InputStream in : certificates) {
                    if (in == null) continue;
                    try {
                        local.setCertificateEntry("cert" + i++, cf.generateCertificate(in));
                    } finally {
                        in.close();
                    }
                }
            }
            final X509TrustManager pinned = local == null ? null : trustManagerOf(local);

            KeyManager[] keyManagers = null;
            if (bksFile != null) {
                KeyStore clientStore = KeyStore.getInstance("BKS");
                char[] pw = password == null ? new char[0] : password.toCharArray();
                try {
                    clientStore.load(bksFile, pw);
                } finally {
                    bksFile.close();
                }
                KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
                kmf.init(clientStore, pw);
                keyManagers = kmf.getKeyManagers();
            }

            // With no certificates given, this stub checks servers against the system CAs, whereas
            // okhttputils then uses a trust manager that accepts any server certificate.
            X509TrustManager tm = pinned == null ? system : new X509TrustManager() {
                @Override
                public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    system.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                    try {
                        system.checkServerTrusted(chain, authType);
                    } catch (CertificateException e) {
                        pinned.checkServerTrusted(chain, authType);
                    }
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    // okhttputils' combined trust manager returns an empty issuer array here; this
                    // stub returns the system and the given issuers together.
                    X509Certificate[] a = system.getAcceptedIssuers();
                    X509Certificate[] b = pinned.getAcceptedIssuers();
                    X509Certificate[] all = Arrays.copyOf(a, a.length + b.length);
                    System.arraycopy(b, 0, all, a.length, b.length);
                    return all;
                }
            };

            SSLContext ctx = SSLContext.getInstance("TLS");
            ctx.init(keyManagers, new TrustManager[]{tm}, null);
            SSLParams params = new SSLParams();
            params.sSLSocketFactory = ctx.getSocketFactory();
            params.trustManager = tm;
            return params;
        } catch (Exception e) {
            // okhttputils prints certificate and key-store load errors and goes on, and throws
            // AssertionError for other setup failures; this stub throws IllegalStateException for
            // all of them.
            throw new IllegalStateException("cannot set up SSL: " + e.getMessage(), e);
        }
    }

    private static X509TrustManager trustManagerOf(KeyStore store) throws Exception {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(store);
        for (TrustManager t : tmf.getTrustManagers()) {
            if (t instanceof X509TrustManager) {
                return (X509TrustManager) t;
            }
        }
        throw new IllegalStateException("no X509TrustManager");
    }
}
