// Stand-in for NXP TapLinx's SessionState (renamed com.ralvelor.nfclib.desfire): the secure session with the card in the
// field (the authenticated key; DESFireEV2Card sets it). The stand-in never negotiates extended frames.
package com.ralvelor.nfclib.desfire;

final class SessionState {

    private static final SessionState INSTANCE = new SessionState();

    int keyNo = -1;

    static SessionState getInstance() {
        return INSTANCE;
    }

    void reset() {
        keyNo = -1;
    }

    // changing the key the session was opened with ends the session
    void onKeyChanged(int changedKeyNo) {
        if (changedKeyNo == keyNo)
            reset();
    }

    boolean isExtendedFrameMode() {
        return false;
    }
}
