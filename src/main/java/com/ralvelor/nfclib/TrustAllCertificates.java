/*
 * Forwards every certificate check to the platform's default X509 trust manager, which is rebuilt
 * from the default TrustManagerFactory on each call. Client and server chain checks throw
 * CertificateException when validation fails or no default manager can be built; the
 * accepted-issuer list falls back to empty instead.
 */
package com.ralvelor.nfclib;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

final class TrustAllCertificates implements X509TrustManager {

	private SslTrustHelper owner;

	TrustAllCertificates(SslTrustHelper obj) {
		owner = obj;
	}

	// Platform default trust manager that performs the actual certificate validation
	private static X509TrustManager defaultTrustManager() throws CertificateException {
		try {
			TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			// A null KeyStore makes the factory load the platform's default trust store.
			factory.init((KeyStore) null);
			for (TrustManager manager : factory.getTrustManagers()) {
				if (manager instanceof X509TrustManager) {
					return (X509TrustManager) manager;
				}
			}
		} catch (GeneralSecurityException e) {
			throw new CertificateException(e);
		}
		// Reached when the factory returns no X509TrustManager.
		throw new CertificateException("No default X509TrustManager available");
	}

	public final void checkClientTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultTrustManager().checkClientTrusted(chain, authType);
	}

	public final void checkServerTrusted(X509Certificate[] chain, String authType)
			throws CertificateException {
		defaultTrustManager().checkServerTrusted(chain, authType);
	}

	public final X509Certificate[] getAcceptedIssuers() {
		try {
			return defaultTrustManager().getAcceptedIssuers();
		} catch (CertificateException e) {
			// getAcceptedIssuers cannot throw a checked exception, so a lookup failure gives an
			// empty issuer list.
			return new X509Certificate[0];
		}
	}

}
