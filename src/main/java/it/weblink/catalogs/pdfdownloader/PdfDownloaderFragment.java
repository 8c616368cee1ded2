/*
 * Shows a dialog that runs one or more PDF downloads through a view model and reports their
 * progress and outcome. A caller passes the list and listener through one of the download
 * overloads; if the view model already exists the request is forwarded at once, otherwise
 * onCreateView forwards it once the view model is obtained. Live data observers then update the
 * status text and progress bar. On completion they count the outcomes, notify the listener and
 * show the close button.
 */
package it.weblink.catalogs.pdfdownloader;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProviders;

import it.weblink.firebase.R;
import it.weblink.utils.SharedData;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class PdfDownloaderFragment extends DialogFragment {

    private static final String TAG = "PdfDownloaderFragment";

    private PdfDownloaderViewModel viewModel;

    private TextView statusTextView;
    private ProgressBar progressBar;
    private Button cancelButton;

    private List<PdfDownloadInfo> pdfInfo;

    /**
     * Only the single-item download overload sets this, and it takes effect only for a one-item
     * list.
     */
    private boolean shouldCloseWhenFinished = false;

    private PdfDownloaderListener listener;
    private Button closeButton;

    public PdfDownloaderFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pdfInfo == null) { // recreated by the system (a rotation): the caller's catalogs and listener are gone
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pdf_downloader_fragment, container, false);

        statusTextView = view.findViewById(R.id.downloadStatusTextView);
        progressBar = view.findViewById(R.id.downloadPercentageProgressBar);
        cancelButton = view.findViewById(R.id.cancelButton);

        closeButton = view.findViewById(R.id.closeButton);
        closeButton.setVisibility(View.GONE);
        closeButton.setOnClickListener(view1 -> {
            //chiudo il fragment
            Objects.requireNonNull(getDialog()).dismiss();
        });

        cancelButton.setOnClickListener(view1 -> viewModel.onDowloadCancel());

        String baseHttp = SharedData.httpHome;
        // The view model is scoped to this fragment and built by the factory with the base address
        // held in SharedData.
        viewModel = ViewModelProviders.of(this, new PdfDownloaderViewModelFactory(baseHttp)).get(PdfDownloaderViewModel.class);
        setupViewModelBindings();

        // Covers the usual order where download() ran before the view existed; a later download()
        // call forwards the request itself because viewModel is then non-null.
        if(pdfInfo != null) {
            viewModel.onDownloadRequest(pdfInfo);
        }

        return view;
    }

    private void setupViewModelBindings() {
        viewModel.getDownloadPercentage().observe(getViewLifecycleOwner(), percentage -> {
            // aggiorno il testo con il messaggio di stato
            try {
                // Arguments are the 1-based position, the total, the percentage and the title, so
                // index 0 of 3 at 40 gives 1, 3, 40. If the view model's index falls outside
                // pdfInfo the text is left unchanged and only the progress bar moves.
                statusTextView.setText(MessageFormat.format(
                        getString(R.string.download_pdf_message),
                        viewModel.getIndexForDownloadingPdf() + 1, viewModel.getNumberOfPdfInDownload(), percentage, pdfInfo.get(viewModel.getIndexForDownloadingPdf()).getTitle()));
            } catch (IndexOutOfBoundsException e) {
                Log.e(TAG, "setupViewModelBindings: " + e);
            }

            // aggiorno la progress bar
            progressBar.setProgress(percentage);
        });

        viewModel.getDownloadCompletedEvent().observe(getViewLifecycleOwner(), success -> {
            // Outcomes are read from the items themselves, not from the event value.
            boolean isSingleDownload = pdfInfo.size() == 1;

            int count = 0;
            int successCount = 0;
            int failed = 0;

            //conta quanti download hanno avuto successo e quanti errori
            for (PdfDownloadInfo info : pdfInfo) {

                Boolean pdfExists = info.exists();

                if (pdfExists) {
                    count++;
                }

                // An item counts as failed only when it neither reported success nor exists. For
                // example, one existing item that was not downloaded, one success and one missing
                // item give successCount 1 and failed 1, so the listener gets onError.
                if (info.isDownloadSucceeded()) {
                    successCount++;
                } else if (!pdfExists) {
                    failed++;
                }
            }

            boolean allSuccess = failed == 0;

            //invia messaggio al listener
            if (listener != null) {
                if (allSuccess) {
                    listener.onDownloadCompleted();
                } else {
                    listener.onError();
                }
            }

            // se deve chiudere il popup allora lo chiude
            if (isSingleDownload && count != 0) {
                if (shouldCloseWhenFinished) {
                    Objects.requireNonNull(getDialog()).dismiss();
                }
            }

            //cambio il testo delle label
            closeButton.setVisibility(View.VISIBLE);

            String resultMessage = "";
            if (isSingleDownload) {
                resultMessage = getString(R.string.download_pdf_result);
            } else {
                resultMessage = MessageFormat.format(getString(R.string.download_multiple_pdf_result), successCount);
            }

            // A failed single download replaces the result text with the error text. The
            // multi-item text only shows successCount.
            if (isSingleDownload && failed > 0) {
                resultMessage = getString(R.string.download_pdf_error);
            }

            statusTextView.setText(resultMessage);
        });

        // Unlike the two observers above, these use the fragment itself rather than its view as
        // lifecycle owner.
        viewModel.canDownloadBeCancelled().observe(this, canDownloadBeCancelled -> cancelButton.setVisibility(canDownloadBeCancelled ? View.VISIBLE : View.GONE));
        viewModel.isCancelled().observe(this, isCancelled -> cancelButton.setAlpha(isCancelled ? 0.3f : 1));

    }

    /**
     * Each call replaces the stored list and listener.
     */
    public void download(List<PdfDownloadInfo> argPdfInfo, PdfDownloaderListener argListener) {
        this.listener = argListener;

        pdfInfo = argPdfInfo;
        if (viewModel != null) {
            viewModel.onDownloadRequest(pdfInfo);
        }
    }

    /**
     * Wraps the item in a new one-element list, so the completion observer treats it as a single
     * download.
     */
    public void download(PdfDownloadInfo pdfDownloadInfo, PdfDownloaderListener pdfDownloaderListener, boolean argShouldCloseWhenFinished) {
        List<PdfDownloadInfo> argPdfInfo = new ArrayList<>();
        argPdfInfo.add(pdfDownloadInfo);

        this.listener = pdfDownloaderListener;

        pdfInfo = argPdfInfo;
        shouldCloseWhenFinished = argShouldCloseWhenFinished;

        if (viewModel != null) {
            viewModel.onDownloadRequest(pdfInfo);
        }
    }
}
