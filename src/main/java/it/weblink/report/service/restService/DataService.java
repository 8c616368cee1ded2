/*
 * Wraps one Retrofit interface with two calls to the configured server. Each call returns a new
 * MutableLiveData at once and fills it later from the enqueued callback. Downloaded DTOs are
 * mapped to Report objects. Uploads are mapped the other way and carry the super-agent flag and a
 * test-mode number. A caller sees a result only by observing the LiveData it gets back. The
 * service keeps no state between calls beyond the API and the mapper.
 */
package it.weblink.report.service.restService;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import it.weblink.firebase.R;
import it.weblink.ordini.AgentInfo;
import it.weblink.report.model.Report;
import it.weblink.report.model.adapter.ReportAdapter;
import it.weblink.report.model.dto.request.ReportsDTO;
import it.weblink.report.model.dto.response.BaseResponseDTO;
import it.weblink.report.model.dto.response.ReportsResponseDTO;
import it.weblink.report.model.dto.response.ResponseSetReport;
import it.weblink.report.model.dto.response.ResponseStatusEnum;

import java.util.ArrayList;

import menu.MyApplication;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The visit reports on the company server (R.string.httpHome): download of the agent's reports and upload of new ones.
 * Answers are posted to the LiveData from Retrofit's callback thread.
 */
public class DataService {

    /**
     * The paths are relative to the base URL built below.
     */
    interface ReportApi {
        @GET("Report/GetReports")
        Call<ReportsResponseDTO> getReports(@Query("userId") String userId);

        @POST("Report/SetReports")
        Call<BaseResponseDTO> setReports(@Body ReportsDTO reports);
    }

    /**
     * Built once for each DataService. Retrofit requires the base URL to end with a slash, hence
     * the "/" added to R.string.httpHome. Gson converts the JSON bodies both ways.
     */
    private final ReportApi api = new Retrofit.Builder()
            .baseUrl(MyApplication.getContext().getString(R.string.httpHome) + "/")
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ReportApi.class);
    private final ReportAdapter.Mapper mapper = new ReportAdapter.Mapper();

    /** @return the reports the server keeps for the user; set once, only if the server answers OK */
    public LiveData<ArrayList<Report>> getReports(String userEmail) {
        // A new LiveData for each call, so observers of an earlier call never see this answer.
        MutableLiveData<ArrayList<Report>> reports = new MutableLiveData<>();
        api.getReports(userEmail).enqueue(new Callback<ReportsResponseDTO>() {
            @Override
            public void onResponse(Call<ReportsResponseDTO> call, Response<ReportsResponseDTO> response) {
                // A missing body or any status other than OK leaves the LiveData unset, so its
                // observers are not called.
                if (response.body() != null && response.body().Status == ResponseStatusEnum.OK)
                    reports.postValue(mapper.fromReportsDTO(response.body()));
            }

            @Override
            public void onFailure(Call<ReportsResponseDTO> call, Throwable t) {
                // A failed request is only logged, and the LiveData stays empty.
                t.printStackTrace();
            }
        });
        return reports;
    }

    /** Sends the reports; the answer carries the server's status (ERROR if it could not be reached) and the reports sent. */
    public LiveData<ResponseSetReport> setReports(ArrayList<Report> reports) {
        MutableLiveData<ResponseSetReport> result = new MutableLiveData<>();
        // R.string.is_test_mode must hold an integer string. parseInt throws otherwise, before any
        // request is made.
        int testMode = Integer.parseInt(MyApplication.getContext().getString(R.string.is_test_mode));
        // SUPERAGENT is sent as 1 or 0.
        ReportsDTO body = mapper.toReportsDTO(AgentInfo.SUPERAGENT ? 1 : 0, testMode, reports);
        api.setReports(body).enqueue(new Callback<BaseResponseDTO>() {
            @Override
            public void onResponse(Call<BaseResponseDTO> call, Response<BaseResponseDTO> response) {
                // The list given by the caller is posted back, not a copy from the server, so the
                // caller can mark exactly these reports. A missing body counts as ERROR.
                result.postValue(new ResponseSetReport(response.body() == null ? ResponseStatusEnum.ERROR : response.body().Status, reports));
            }

            @Override
            public void onFailure(Call<BaseResponseDTO> call, Throwable t) {
                // Unlike getReports, a failed call still posts a value, so observers of setReports
                // hear back once either way.
                result.postValue(new ResponseSetReport(ResponseStatusEnum.ERROR, reports));
            }
        });
        return result;
    }
}
