/*
 * Binds NotificationDetails to rows that show a date and a title, each with a button that opens
 * the detail screen. The button handler finds the entry again by the title and date texts in its
 * row. It then starts NotificationFragment with Title, Description and DateCreation extras, the
 * keys that screen reads.
 */
package it.weblink.fragments.notification_archive.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import it.weblink.firebase.R;
import it.weblink.fragments.notification_archive.NotificationFragment;
import it.weblink.fragments.notification_archive.model.NotificationDetails;

import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NewsViewHolder>
{
    /**
     * The caller's list is stored as given, not copied.
     */
    public List<NotificationDetails> players;

    /**
     * Scans the whole list. With a duplicate title and date the last match wins, and with no match
     * an entry of empty strings is returned, so the extras become empty strings rather than null.
     */
    private NotificationDetails findObject(String title, String dateCreation)
    {
        NotificationDetails temp = new NotificationDetails("", "", "");
        for(NotificationDetails n : players)
        {
            if(n.title.equals(title) && n.dateCreation.equals(dateCreation))
            {
                temp = n;
            }
        }

        return temp;
    }

    public NotificationAdapter(List<NotificationDetails> players)
    {
        this.players = players;
    }

    @NonNull
    @Override
    public NewsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View v = layoutInflater.inflate(R.layout.listitem_news_itaprochim,parent, false);

        return new NewsViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull NewsViewHolder holder, int position)
    {
        NotificationDetails newsDetails = players.get(position);
        holder.tw_date.setText(newsDetails.getDateCreation());
        holder.tw_title.setText(newsDetails.getTitle());
    }

    @Override
    public int getItemCount()
    {
        return players.size();
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder
    {
        private final TextView tw_date;
        private final TextView tw_title;

        public NewsViewHolder(View itemView)
        {
            super(itemView);
            tw_date = itemView.findViewById(R.id.item_list_news_itaprochim_date);
            tw_title = itemView.findViewById(R.id.item_list_news_itaprochim_title);

            Button button = itemView.findViewById(R.id.item_list_news_itaprochim_button);
            button.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The entry is found by the row's displayed texts, not by adapter position.
                    // This relies on the title and date set in onBindViewHolder equalling the
                    // stored fields, and on that pair being unique.
                    NotificationDetails details = findObject(tw_title.getText().toString(), tw_date.getText().toString());

                    Context ctx = view.getContext();
                    Intent i = new Intent(ctx, NotificationFragment.class);
                    i.putExtra("Title", details.title);
                    i.putExtra("Description", details.description);
                    i.putExtra("DateCreation", details.dateCreation);
                    view.getContext().startActivity(i);
                }
            });
        }
    }
}
