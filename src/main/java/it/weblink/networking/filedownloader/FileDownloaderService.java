package it.weblink.networking.filedownloader;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileDownloaderService {
    /**
     * Download a file asynchronously
     *
     * @param pdf {@link String} representing the URL
     * @return {@link Call} of {@link ResponseBody} containing the file to be downloaded
     */
    @Streaming
    @GET
    Call<ResponseBody> downloadFileByUrl(@Url String pdf);
}
