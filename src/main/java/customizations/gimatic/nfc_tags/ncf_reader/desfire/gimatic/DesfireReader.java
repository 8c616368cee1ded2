/*
 * Wraps the NFC library's DESFire EV2 handle so the app can connect to a tag, read and write the
 * files of applications 1 to 3, and read the edition application. All operations share one
 * mDesfire connection. connect creates it from an NFC intent and closeReader drops it, so the read
 * and write methods return null until connect has succeeded. Every application access runs the
 * same sequence: select it, authenticate with a new DesfireAuth, then let a DesfireRepository read
 * or write its files. setAllFiles ends with a commit, or with an abort that marks every result
 * Fail, and then bumps a write counter kept in application 3.
 */
package customizations.gimatic.nfc_tags.ncf_reader.desfire.gimatic;

import android.content.Intent;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.ralvelor.nfclib.CardType;
import com.ralvelor.nfclib.NxpNfcLib;
import com.ralvelor.nfclib.desfire.DESFireFactory;
import com.ralvelor.nfclib.desfire.IDESFireEV2;
import com.ralvelor.nfclib.exceptions.NxpNfcLibException;

import customizations.gimatic.nfc_tags.TagUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class DesfireReader {

    private String TAG = "DesfireReader";

    /**
     * Stays null until initialize or one of the dispatch methods fetches the library instance.
     */
    private NxpNfcLib mLibInstance = null;
    private IDESFireEV2 mDesfire;
    private CardType mCardType = CardType.UnknownCard;

    /**
     * Must run before connect, which uses mLibInstance without a null check. It also registers the
     * activity with the library.
     */
    void initialize(AppCompatActivity activity) {
        mLibInstance = NxpNfcLib.getInstance();
        mLibInstance.registerActivity(activity, "YOUR_TAPLINX_LICENSE_KEY");
    }

    //#region public methods

    // connect to NFC
    boolean connect(Intent intent) {
        // A handle that is still connected is reused and the intent is not inspected, so true
        // comes back for whatever card is already open.
        if (mDesfire == null || !mDesfire.getReader().isConnected()) {
            mCardType = mLibInstance.getCardType(intent);
            Log.d(TAG, String.format("Card type: %s", mCardType.getTagName()));

            // Any other card type leaves mDesfire unchanged and reports failure.
            if (mCardType != CardType.DESFireEV2)
                return false;

            mDesfire = DESFireFactory.getInstance().getDESFireEV2(mLibInstance.getCustomModules());
            mDesfire.getReader().connect(); // connect
            mDesfire.getReader().setTimeout(2000); // imposto il time-out
        }
        return true;
    }

    // get all files in all applications
    List<DesfireFile> getAllFiles(int edition) {
        // Returns null when no card is connected.
        if (mDesfire == null)
            return null;

        List<DesfireFile> files = new ArrayList<>();

        // Leggo i file da tutte le applicazioni 01,02,03
        for (int i = 1; i < 4; i++) {
            DesfireRepository repositoryItem = DesfireApplicationFactory.GetDesfireApplication(i, edition);
            try {
                mDesfire.selectApplication(repositoryItem.getApplicationId());

            } catch (NxpNfcLibException e) {
                return null;
            }

            DesfireAuth auth = new DesfireAuth(mDesfire);
            boolean authResponse = auth.authenticate(i);

            if (authResponse)
                files.addAll(repositoryItem.getFiles(mDesfire));
        }

        return files;
    }

    DesfireFile getEditionFile() {
        if (mDesfire == null)
            return null;

        // Uses DesfireApplicationEdition directly because the edition is not known yet;
        // DesfireSingleton.readEdition calls this before any factory lookup by edition.
        DesfireRepository repositoryItem = new DesfireApplicationEdition();

        try {
            mDesfire.selectApplication(repositoryItem.getApplicationId());

        } catch (NxpNfcLibException e) {
            return null;
        }

        DesfireAuth auth = new DesfireAuth(mDesfire);
        boolean authResponse = auth.authenticate(repositoryItem.getApplicationId());
        if (authResponse) {
            List<DesfireFile> files = repositoryItem.getFiles(mDesfire);
            // Exactly one file is expected. Zero or several files give null, which readEdition
            // turns into a ReadingEditionException.
            if (files.size() == 1) {
                return files.get(0);
            }
        }

        return null;
    }

    // write all tag files
    Map<String, DesfireWriteStatusEnum> setAllFiles(List<DesfireObject> files, int edition) {
        Map<String, DesfireWriteStatusEnum> result = new HashMap<>();
        // An empty list returns an empty map without touching the tag, even when not connected.
        // Only a non-empty list with no connection returns null.
        if (files.isEmpty()) return result;

        if (mDesfire == null)
            return null;

        // Scrivo i files nelle applicazioni 01,02,03
        for (int i = 1; i < 4; i++) {

            DesfireRepository repositoryItem = DesfireApplicationFactory.GetDesfireApplication(i, edition);
            try {
                // Unlike getAllFiles, a failed select here skips just that application and the
                // loop goes on.
                mDesfire.selectApplication(i);
            } catch (Exception ex) {
                ex.printStackTrace();
                continue;
            }

            DesfireAuth auth = new DesfireAuth(mDesfire);
            if (auth.authenticate(i)) {
                try {
                    // Each repository receives the full object list. putAll merges the
                    // per-application maps, so a key that appears in more than one application
                    // keeps the last status.
                    Map<String, DesfireWriteStatusEnum> map = repositoryItem.setFiles(mDesfire, files);
                    result.putAll(map);

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }

        try {
            // Runs once after all three applications. On failure the transaction is aborted and
            // every collected status is downgraded to Fail.
            mDesfire.commitTransaction();

        } catch (Exception ex) {
            ex.printStackTrace();
            try {
                if (mDesfire != null)
                    mDesfire.abortTransaction();

            } catch (NxpNfcLibException e) {
                e.printStackTrace();
            }
            // i files erano stati caricati in coda, e non sono stati scritti sulla board, quindi li indico come errati
            for (Map.Entry<String, DesfireWriteStatusEnum> entry : result.entrySet()) {
                entry.setValue(DesfireWriteStatusEnum.Fail);
            }
        }

        // Runs after the commit step, so the counter changes only if at least one entry still
        // reports Success.
        updateNumberOfWriting(result, edition);
        return result;
    }

    // get tag unique identifier
    String getTagUniqueIdentifier() {
        if (mDesfire == null)
            return null;

        // Returned as the hex string TagUtils.getHex builds from the UID bytes.
        byte[] uuid = mDesfire.getUID();
        return TagUtils.getHex(uuid);
    }

    /**
     * Fetches the library instance if initialize has not run, and logs an IllegalStateException
     * from the library rather than propagating it.
     */
    void startForegroundDispatch() {
        if (mLibInstance == null)
            mLibInstance = NxpNfcLib.getInstance();

        try {
            mLibInstance.startForeGroundDispatch();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    void stopForegroundDispatch() {
        if (mLibInstance == null)
            mLibInstance = NxpNfcLib.getInstance();
        try {
            mLibInstance.stopForeGroundDispatch();
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Needs mLibInstance set by initialize or a dispatch method first, since it is used without a
     * null check.
     */
    boolean isActivityRegistered() {
        return mLibInstance.isActivityRegistered();
    }

    /**
     * Nulling mDesfire makes the next connect build a fresh handle.
     */
    void closeReader() {
        if (mDesfire != null)
            mDesfire.getReader().close();
        mDesfire = null;
    }
    //#endregion

    //#region private methods

    // aggiorna il numero di scritture
    private void updateNumberOfWriting(Map<String, DesfireWriteStatusEnum> result, int edition) {
        boolean updateCycle = false;
        for (Map.Entry<String, DesfireWriteStatusEnum> entry : result.entrySet()) {
            if (entry.getValue() == DesfireWriteStatusEnum.Success) {
                updateCycle = true;
                break;
            }
        }

        DesfireRepository repositoryItem = DesfireApplicationFactory.GetDesfireApplication(3, edition);
        if (!updateCycle || mDesfire == null)
            return;
        try {
            mDesfire.selectApplication(3);
        } catch (Exception ex) {
            ex.printStackTrace();
            return;
        }
        DesfireAuth auth = new DesfireAuth(mDesfire);
        if (!auth.authenticate(3))
            return;

        List<DesfireFile> dsfList = repositoryItem.getFiles(mDesfire);
        DesfireFile dtmFile = dsfList.get(0);

        DesfireObject obj = dtmFile.WriteCycle;
        int valueGot = Integer.parseInt(obj.Value.toString());
        valueGot = valueGot + 1;

        obj.Value = valueGot;
        List<DesfireObject> objects = new ArrayList<>();
        objects.add(obj);

        repositoryItem.setFiles(mDesfire, objects);
    }
    //#endregion
}
