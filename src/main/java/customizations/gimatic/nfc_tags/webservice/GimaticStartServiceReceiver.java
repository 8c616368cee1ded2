package customizations.gimatic.nfc_tags.webservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import customizations.gimatic.nfc_tags.TagUtils;

/**
 * This BroadcastReceiver (re)schedules the gimatic tag data queque send job when it receives its broadcast.
 */
public class GimaticStartServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // JobService needs API 21, so below Lollipop this broadcast does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            TagUtils.scheduleJob(context);
    }
}
