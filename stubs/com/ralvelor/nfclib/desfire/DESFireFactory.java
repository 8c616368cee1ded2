// Stand-in for NXP TapLinx's DESFireFactory (renamed com.ralvelor.nfclib.desfire): the DESFire object over the card
// that CustomModules holds.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;

public class DESFireFactory {

    private static final DESFireFactory INSTANCE = new DESFireFactory();

    public static DESFireFactory getInstance() {
        return INSTANCE;
    }

    public IDESFireEV2 getDESFireEV2(CustomModules customModules) {
        return customModules.getTransceive();
    }
}
