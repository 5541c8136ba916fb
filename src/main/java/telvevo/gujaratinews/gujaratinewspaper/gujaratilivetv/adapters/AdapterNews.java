/*
 * Shows a list of News items in a RecyclerView, each row an item_news layout with the title and
 * url as text. The adapter keeps the list it is given, not a copy, so later edits to that list
 * show only after the RecyclerView is notified.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.adapters;

import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.R;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.News;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class AdapterNews extends RecyclerView.Adapter<AdapterNews.MyViewHolder> {

    List<News> newsList;
    public AdapterNews(List<News> newsList, Context ctx) {
        this.newsList = newsList;
        this.ctx = ctx;
    }

    Context ctx;

    /**
     * Caches the two text views so that binding does not search the row again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle,tvUrl;

        public MyViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvUrl = view.findViewById(R.id.tvUrl);

        }
    }


    @Override
    public AdapterNews.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because the RecyclerView adds the row itself; passing parent still
        // applies its layout params.
        return new AdapterNews.MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_news, parent, false));

    }

    @Override
    public void onBindViewHolder(final AdapterNews.MyViewHolder myViewHolder, int position) {
        myViewHolder.tvTitle.setText(newsList.get(position).getTitle());
        myViewHolder.tvUrl.setText(newsList.get(position).getUrl());
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }
}
