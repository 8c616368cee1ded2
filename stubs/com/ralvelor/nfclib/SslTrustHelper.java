// Stand-in for NXP TapLinx's SslTrustHelper (renamed com.ralvelor.nfclib): the owner the TLS helpers are given; the
// stand-in makes no network calls, so it holds nothing.
package com.ralvelor.nfclib;

final class SslTrustHelper {
}
