/*
 * Scheduled job that starts the queue-sending service and then reschedules itself through
 * TagUtils, so sending repeats.
 */
package customizations.gimatic.nfc_tags.webservice;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

import customizations.gimatic.nfc_tags.TagUtils;

public class GimaticTagDataQuequeJob extends JobService {
    private static final String TAG = "TsgService";

    @Override
    public boolean onStartJob(JobParameters params) {
        // Create synchronization service and start his execution, then sechedule it again
        Intent service = new Intent(getApplicationContext(), GimaticTagDataQuequeService.class);
        getApplicationContext().startService(service);
        TagUtils.scheduleJob(getApplicationContext());

        // False means the job's work ends here, as the started service runs separately.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // True asks the scheduler to reschedule if stopped early.
        return true;
    }
}
