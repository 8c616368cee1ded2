/*
 * Walks a list of PDFs one after another through the repository, tracking the current index,
 * whether a batch is running, and whether cancelling was requested. onDownloadRequest resets this
 * state. requestNextPdf advances the index and asks the repository for that PDF; its callback
 * advances again until the list ends or cancelling stops it, and then the completion event fires.
 */
package it.weblink.catalogs.pdfdownloader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import it.weblink.utils.architecture.MutableLiveDataWithDefault;
import it.weblink.utils.architecture.SingleLiveEvent;

import java.io.File;
import java.util.List;

public class PdfDownloaderViewModel extends ViewModel {

    private final MutableLiveDataWithDefault<Integer> currentPdfIndex;
    private final MutableLiveData<File> lastRequestedPdf;
    private final MutableLiveData<Boolean> isDownloading;
    private final MutableLiveDataWithDefault<Boolean> isDownloadCancelled;
    private final SingleLiveEvent downloadCompletedEvent;
    private final PdfDownloaderRepository repository;
    private final LiveData<Integer> downloadPercentage;
    private final LiveData<Boolean> canDownloadBeCancelled;
    private List<PdfDownloadInfo> pdfInfoList;

    public PdfDownloaderViewModel(PdfDownloaderRepository pdfRepository) {
        repository = pdfRepository;

        isDownloading = new MutableLiveData<>();
        lastRequestedPdf = new MutableLiveData<>();
        // The 9999 default is overwritten at once and reset to -1 on each request.
        currentPdfIndex = new MutableLiveDataWithDefault<>(9999);
        isDownloadCancelled = new MutableLiveDataWithDefault<>(false);
        downloadCompletedEvent = new SingleLiveEvent();

        currentPdfIndex.setValue(0);
        isDownloadCancelled.setValue(false);
        isDownloading.setValue(false);

        // The identity map exposes the repository's mutable percentage as read-only LiveData.
        downloadPercentage = Transformations.map(pdfRepository.getDownloadPercentage(), i -> i);

        // The list size is read whenever isDownloading changes, so cancelling is offered only
        // while two or more PDFs are running.
        canDownloadBeCancelled = Transformations.map(isDownloading, isDownloading -> isDownloading && getNumberOfPdfInDownload() > 1);
    }

    public LiveData<Integer> getDownloadPercentage() {
        return downloadPercentage;
    }

    public LiveData getDownloadCompletedEvent() {
        return downloadCompletedEvent;
    }

    public LiveData<Boolean> isCancelled() {
        return isDownloadCancelled;
    }

    public LiveData<Boolean> canDownloadBeCancelled() {
        return canDownloadBeCancelled;
    }

    public int getNumberOfPdfInDownload() {
        return pdfInfoList == null ? 0 : pdfInfoList.size();
    }

    public int getIndexForDownloadingPdf() {
        return currentPdfIndex.getValueOrDefault();
    }

    //public action method
    public void onDownloadRequest(List<PdfDownloadInfo> downloadInfo) {
        pdfInfoList = downloadInfo;
        isDownloadCancelled.setValue(false);
        // Starting at -1 lets requestNextPdf advance to index 0 for the first PDF.
        currentPdfIndex.setValue(-1);
        requestNextPdf();
    }

    /**
     * Only sets the flag. The PDF in progress finishes, and the check before the next one ends the
     * batch: cancelling during the second of three stops with the index at 2.
     */
    public void onDowloadCancel() {
        isDownloadCancelled.setValue(true);
    }

    private void requestPdf(PdfDownloadInfo pdfDownloadInfo) {
        repository.providePdf(pdfDownloadInfo, pdf -> {
            lastRequestedPdf.setValue(pdf);
            requestNextPdf();
        });
    }

    private void requestNextPdf() {
        currentPdfIndex.setValue(currentPdfIndex.getValueOrDefault() + 1);
        // After the last PDF the index equals the list size, which is what the fragment sees on
        // completion. An empty or null list ends at once and still fires the event.
        if (isDownloadRequestEnded()) {
            isDownloading.setValue(false);
            downloadCompletedEvent.call();
        } else {
            isDownloading.setValue(true);
            requestPdf(pdfInfoList.get(currentPdfIndex.getValueOrDefault()));
        }
    }

    private boolean isDownloadRequestEnded() {
        boolean isLessThanZero = currentPdfIndex.getValueOrDefault() < 0;
        boolean isMoreThanSize = pdfInfoList == null || currentPdfIndex.getValueOrDefault() >= pdfInfoList.size();
        return isLessThanZero || isMoreThanSize || isDownloadCancelled.getValueOrDefault();
    }
}
