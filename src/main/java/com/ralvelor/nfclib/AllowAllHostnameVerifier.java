/*
 * Hostname checks go to the platform's default HTTPS verifier, and its verdict is returned
 * unchanged.
 */
package com.ralvelor.nfclib;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class AllowAllHostnameVerifier implements HostnameVerifier {
	
	private SslTrustHelper owner;
	
	AllowAllHostnameVerifier(SslTrustHelper obj) {
		owner = obj;
	}

	public final boolean verify(String hostname, SSLSession session) {
		// The default is looked up on every call, so later changes to it apply here.
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}

}
