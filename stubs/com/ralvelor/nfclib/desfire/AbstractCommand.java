// Stand-in for NXP TapLinx's AbstractCommand (renamed com.ralvelor.nfclib.desfire): a card command, as CommandExecutor
// runs it: build the APDU, hand the answer back, give the result.
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;

abstract class AbstractCommand {

    private boolean completed;

    public abstract CommandApdu buildCommand();

    public abstract CommunicationMode getReadCommunicationMode(boolean includeMACByte);

    public abstract CommunicationMode getWriteCommunicationMode(boolean appendMACByte);

    public abstract void handleResponse(ResponseApdu rspAPDU);

    public abstract Object getResponseData();

    public abstract boolean requiresAuthentication();

    protected void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
