/*
 * Lists archived push notifications for the current agent. onCreateView checks for an active
 * network and either starts LoadNewsList or shows an alert. The task downloads a JSON array on a
 * background thread. onPostExecute then runs on the main thread: it parses the array into
 * Notification objects and keeps those addressed to this agent. It picks Italian or English text
 * from the locale, shortens dates on small screens, reverses the order and hands the result to a
 * NotificationAdapter.
 */
package it.weblink.fragments.notification_archive;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;
import it.weblink.fragments.notification_archive.adapter.NotificationAdapter;
import it.weblink.fragments.notification_archive.model.Notification;
import it.weblink.fragments.notification_archive.model.NotificationDetails;
import it.weblink.ordini.AgentInfo;
import it.weblink.utils.JSON;
import it.weblink.utils.SharedData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NotificationListFragment extends Fragment
{
    private RecyclerView recyclerView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fragment_newslist_itaprochim, container, false);
        recyclerView = v.findViewById(R.id.recycler_view_news_itaprochim);

        ProgressBar pgb = v.findViewById(R.id.progressBarNewsListIta);
        pgb.setVisibility(View.VISIBLE);

        if (checkReachability())
        {
            // execute returns at once; the download runs in doInBackground and the list is filled
            // later in onPostExecute.
            new LoadNewsList().execute();
        }
        else
        {
            showAlert();
        }

        pgb.setVisibility(View.INVISIBLE);
        return v;
    }

    private boolean checkReachability()
    {
        ConnectivityManager cm = (ConnectivityManager) requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, so it is checked before
        // isConnected is called.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    private void showAlert()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        // The dialog offers only OK, which just dismisses it; no new download is started.
        builder.setMessage(R.string.news_downloading_error)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss());

        builder.show();
    }

    class LoadNewsList extends AsyncTask<Void, Void, JSONArray>
    {
        @Override
        protected JSONArray doInBackground(Void... voids)
        {
            return JSON.getJSONarray(SharedData.httpHome + "/PushNotification/GetAllPushNotification");
        }

        protected void onPostExecute(JSONArray jsonNews)
        {
            // A null array, a missing key or a mistyped value throws inside this block. The catch
            // only prints it and the RecyclerView gets no adapter, so one bad item leaves the
            // whole list empty.
            try
            {
                ArrayList<Notification> news = new ArrayList<>();

                for (int i = 0; i < jsonNews.length(); i++)
                {
                    JSONObject item = jsonNews.getJSONObject(i);
                    Notification notification = new Notification(
                            item.getInt("id"),
                            item.getString("Title_IT"),
                            item.getString("Title_EN"),
                            item.getString("Body_IT"),
                            item.getString("Body_EN"),
                            item.getString("Creation_Date"),
                            item.getString("Expiration_Date"),
                            item.getInt("Selection_Type"),
                            item.getString("Reciver")
                    );

                    news.add(notification);
                }

                ArrayList<Notification> filtered_news = new ArrayList<>();
                for (Notification notification : news)
                {
                    // Selection_Type picks the audience: 0 keeps every notification, 1 keeps it
                    // when Reciver contains AgentInfo.AGENTTYPE, 2 when Reciver contains
                    // AgentInfo.EMAIL. Any other value drops it. contains is a substring test, so
                    // a Reciver of "AB;CD" matches a value of "CD".
                    switch (notification.Selection_Type)
                    {
                        case 0: //TUTTI
                            filtered_news.add(notification);
                            break;

                        case 1:
                            if (notification.Reciver.contains(AgentInfo.AGENTTYPE))
                            {
                                filtered_news.add(notification);
                            }
                            break;

                        case 2: //Agente
                            if (notification.Reciver.contains(AgentInfo.EMAIL))
                            {
                                filtered_news.add(notification);
                            }
                            break;
                    }
                }

                // getDisplayName names the locale in the device's default language, so an Italian
                // locale shown in Italian gives "italiano (Italia)". Every other locale, including
                // Italian named in another language, falls back to the English fields.
                String localeName = getResources().getConfiguration().locale.getDisplayName();

                DisplayMetrics dm = new DisplayMetrics();
                requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Width and height in inches are pixels divided by dots per inch. For 1080 by 1920
                // pixels at 420 dpi that is about 2.57 and 4.57, giving a diagonal of about 5.25
                // inches.
                double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
                double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
                double diagonal = Math.sqrt(x + y);

                ArrayList<NotificationDetails> newsDetails = new ArrayList<>();
                for (Notification notification : filtered_news)
                {
                    String dateCreation = notification.Creation_Date;
                    // Below 6.5 inches only the first two slash-separated parts of the date are
                    // kept: "A/B/C time" is cut at the space, then at the slashes, to "A/B". A
                    // date with no slash makes splitString[1] throw, and the outer catch then
                    // drops the whole list.
                    if (!(diagonal >= 6.5))
                    {
                        String[] splitString = notification.Creation_Date.split(" ");
                        String date = splitString[0];
                        splitString = date.split("/");
                        dateCreation = splitString[0] + "/" + splitString[1];
                    }

                    if (localeName.contains("italiano"))
                    {
                        newsDetails.add(new NotificationDetails(notification.Title_IT, notification.Body_IT, dateCreation));
                    }
                    else
                    {
                        newsDetails.add(new NotificationDetails(notification.Title_EN, notification.Body_EN, dateCreation));
                    }
                }

                // Reversed so the item the server sent last is shown first.
                List<NotificationDetails> players = new LinkedList<>(newsDetails);
                Collections.reverse(players);

                NotificationAdapter adapter = new NotificationAdapter(players);
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
                recyclerView.setAdapter(adapter);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
}
