package customizations.gimatic.nfc_tags;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;

import customizations.gimatic.nfc_tags.webservice.GimaticTagDataQuequeJob;

import it.weblink.utils.Encryptor;

import java.util.Arrays;
import java.util.Locale;

public class TagUtils {

    private static final int QUEQUE_JOB_ID = 1;
    /**
     * 60 seconds in milliseconds, the minimum wait before the upload job may run.
     */
    private static final long QUEQUE_JOB_DELAY = 60 * 1000;

    /**
     * Two uppercase hex digits per byte, e.g. {0x0A, 0xFF} gives "0AFF"; an empty array gives "".
     */
    public static String getHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes)
            hex.append(String.format(Locale.US, "%02X", b));
        return hex.toString();
    }

    public static byte[] hexStringToByteArray(String hex) {
        return Encryptor.hexStringToByteArray(hex);
    }

    // target cycles: 3 bytes, least significant first
    public static Integer getCicliVita(byte[] data) {
        // Needs at least 3 bytes and reads only the first 3, e.g. {0x10, 0x27, 0x00} gives
        // 0x002710 = 10000. The result is always 0..16777215.
        return (data[0] & 0xFF) | (data[1] & 0xFF) << 8 | (data[2] & 0xFF) << 16;
    }

    // target cycles as 6 hex digits, most significant first
    public static String toHexCicliVita(Integer value) {
        // Values above 0xFFFFFF give more than 6 digits; 10000 gives "002710".
        return String.format(Locale.US, "%06X", value);
    }

    /**
     * The three 16-byte blocks (as hex bytes) of a 24-bit cycle counter, the inverse of Encryptor.get256bitCounter:
     * the low byte is the position of the only cleared bit (1..128 in block 2, 129..255 in block 1, all bits set
     * for 0), counted from the last byte; the last two bytes of block 3 hold 65535 minus the high 16 bits.
     */
    public static String[][] ottieniBlocchi(String value) {
        // Non-numeric text throws NumberFormatException. The high part fits 4 digits only for
        // counters 0..16777215.
        int counter = Integer.parseInt(value.trim());
        String[][] blocks = new String[3][16];
        for (String[] block : blocks)
            Arrays.fill(block, "FF");

        // Example 300: position 44, bit 43, byte 15 - 5 = 10 of block 2 becomes F7; high is 65535
        // - 1 = FFFE. For 0 no bit is cleared and the high bytes stay FFFF.
        int position = counter % 256;
        if (position > 0) {
            int bit = (position - 1) % 128;
            blocks[position > 128 ? 0 : 1][15 - bit / 8] = String.format(Locale.US, "%02X", 0xFF ^ (1 << (bit % 8)));
        }
        String high = String.format(Locale.US, "%04X", 65535 - counter / 256);
        blocks[2][14] = high.substring(0, 2);
        blocks[2][15] = high.substring(2);
        return blocks;
    }

    // the bytes of a block of hex bytes
    public static byte[] costruzioneBlocco4(String[] block) {
        byte[] bytes = new byte[block.length];
        for (int i = 0; i < block.length; i++)
            bytes[i] = (byte) Integer.parseInt(block[i], 16);
        return bytes;
    }

    // (re)schedules the job that uploads the queued maintenance reports
    public static void scheduleJob(Context context) {
        // Scheduling with the same job ID replaces a pending job, so repeated calls postpone the
        // upload instead of queuing more jobs.
        JobInfo job = new JobInfo.Builder(QUEQUE_JOB_ID, new ComponentName(context, GimaticTagDataQuequeJob.class))
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY)
                .setMinimumLatency(QUEQUE_JOB_DELAY)
                .build();
        ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(job);
    }
}
