/*
 * Authenticates the tag's DESFire EV2 interface on one application, with a key number and AES key
 * looked up by application number. authenticate reports success as a boolean instead of throwing
 * the library's exception.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import android.content.res.Resources;

import com.ralvelor.nfclib.defaultimpl.KeyData;
import com.ralvelor.nfclib.desfire.IDESFireEV2;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import customizations.gimatic.nfc_tags.TagUtils;

import it.weblink.firebase.R;

import javax.crypto.spec.SecretKeySpec;

import menu.MyApplication;

/**
 * EV2 authentication on the selected application with its AES key; the key numbers and keys of applications
 * 1..3 are configuration (R.array.desfire_key_numbers, R.array.desfire_keys as hex).
 */
class DesfireAuth {

    private final IDESFireEV2 mDesfire;

    DesfireAuth(IDESFireEV2 desfire) {
        mDesfire = desfire;
    }

    boolean authenticate(int appId) {
        Resources resources = MyApplication.loadResources();
        // appId is 1-based, so application 1 takes index 0 of both arrays; an appId outside the
        // arrays throws ArrayIndexOutOfBoundsException instead of returning false.
        int keyNo = resources.getIntArray(R.array.desfire_key_numbers)[appId - 1];
        byte[] key = TagUtils.hexStringToByteArray(resources.getStringArray(R.array.desfire_keys)[appId - 1]);

        KeyData kd = new KeyData();
        kd.setKey(new SecretKeySpec(key, "AES"));
        try {
            // Only NxpNfcLibException is turned into false; any other runtime failure reaches the
            // caller.
            mDesfire.authenticateEV2First(keyNo, kd, null);
            return true;
        } catch (NxpNfcLibException e) {
            e.printStackTrace();
            return false;
        }
    }
}
