/*
 * Retrofit GET that sends path as a query parameter and reads the response body as a String.
 */
package it.weblink.networking;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface PdfWebService {
    @GET("/pdfcatalog/pdfdate")
    Call<String> getPdfDate(@Query("path") String path);

}
