// Stand-in for NXP TapLinx's ReadDataCommand (renamed com.ralvelor.nfclib.desfire): the ReadData command for a file,
// an offset and a length (offset and length sent least significant byte first).
package com.ralvelor.nfclib.desfire;

import com.ralvelor.nfclib.CustomModules;
import com.ralvelor.nfclib.desfire.MFPCard.CommunicationMode;
import com.ralvelor.nfclib.interfaces.IUtility;

final class ReadDataCommand extends AbstractCommand {

    private final byte fileNo;
    private final int offset;
    private final int length;
    private final CommunicationMode commMode;
    private final byte ins;
    private byte[] response;

    // NTAG 424 DNA TT: ReadData is INS 0xAD
    ReadDataCommand(byte fileNo, int offset, int length, NTAG424DNATTFileSettings settings) {
        this(fileNo, offset, length, settings.getCommunicationMode(), (byte) 0, (byte) 0xAD, 0);
    }

    // commOption and level take no part in the plain command the stand-in builds
    ReadDataCommand(byte fileNo, int offset, int length, CommunicationMode commMode, byte commOption, byte ins, int level) {
        this.fileNo = fileNo;
        this.offset = offset;
        this.length = length;
        this.commMode = commMode;
        this.ins = ins;
    }

    @Override
    public CommandApdu buildCommand() {
        CommandApdu cmd = new CommandApdu((byte) 0x90, ins, (byte) 0x00, (byte) 0x00);
        IUtility utility = CustomModules.getUtility();
        cmd.setHeader(utility.append(new byte[][]{{fileNo}, utility.intToBytes(offset, 3), utility.intToBytes(length, 3)}));
        return cmd;
    }

    @Override
    public CommunicationMode getReadCommunicationMode(boolean includeMACByte) {
        return commMode;
    }

    @Override
    public CommunicationMode getWriteCommunicationMode(boolean appendMACByte) {
        return CommunicationMode.Plain;
    }

    @Override
    public void handleResponse(ResponseApdu rspAPDU) {
        Apdu.checkStatus(rspAPDU.getStatus());
        response = rspAPDU.getData();
        setCompleted(true);
    }

    @Override
    public Object getResponseData() {
        return response;
    }

    @Override
    public boolean requiresAuthentication() {
        return commMode != CommunicationMode.Plain;
    }
}
