// Stand-in for NXP TapLinx's NxpNfcLib (renamed com.ralvelor.nfclib): the library entry point. No licence key exists
// here, so registerActivity refuses every key and the card work that needs a registered activity stays refused.
// Tests reach the card from behind this check (see desfire.DESFireEV2Card).
package com.ralvelor.nfclib;

import android.app.Activity;
import android.content.Intent;

import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

public class NxpNfcLib {

    private static final NxpNfcLib INSTANCE = new NxpNfcLib();

    public static NxpNfcLib getInstance() {
        return INSTANCE;
    }

    public void registerActivity(Activity activity, String licenceKey) {
        throw new NxpNfcLibException("Licence key not valid: activity not registered");
    }

    // no registration ever succeeds
    public boolean isActivityRegistered() {
        return false;
    }

    public CardType getCardType(Intent intent) {
        throw new NxpNfcLibException("Activity not registered");
    }

    public CustomModules getCustomModules() {
        throw new NxpNfcLibException("Activity not registered");
    }

    public void startForeGroundDispatch() {
        throw new IllegalStateException("Activity not registered");
    }

    public void stopForeGroundDispatch() {
        throw new IllegalStateException("Activity not registered");
    }
}
