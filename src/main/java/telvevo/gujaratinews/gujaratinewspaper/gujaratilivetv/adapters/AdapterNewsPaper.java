/*
 * Shows NewsPaper items as item_newspaper rows, each with the name, an is-new badge and a tap that
 * opens the item's url in whatever app handles it. It holds the caller's list and context, and
 * uses that context to start the viewer.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.adapters;

import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.R;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.NewsPaper;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds NewsPaper items to item_newspaper rows. The row's imgNewsPaper view is a TextView that
 * holds the paper's name.
 */
public class AdapterNewsPaper  extends RecyclerView.Adapter<AdapterNewsPaper.MyViewHolder> {
    List<NewsPaper> newsPaperList;
    public AdapterNewsPaper(List<NewsPaper> newsPaperList, Context ctx) {
        this.newsPaperList = newsPaperList;
        this.ctx = ctx;
    }

    Context ctx;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvName;
        public ImageView imgIsNew;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.imgNewsPaper);
            imgIsNew = view.findViewById(R.id.imgIsNew);

        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_newspaper, parent, false));

    }

    @Override
    public void onBindViewHolder(final MyViewHolder myViewHolder, int position) {
        String name = newsPaperList.get(position).getName();
        Log.d("image",""+name);
        myViewHolder.tvName.setText(name);

        // The badge shows only when is_new equals "Y" in any case, so "y" also shows it, while
        // null, "N" or any other value hides it. Every branch sets visibility because a recycled
        // row keeps the previous item's state.
        if(newsPaperList.get(position).getIs_new()==null){
            myViewHolder.imgIsNew.setVisibility(View.GONE);
        }else if (newsPaperList.get(position).getIs_new().equalsIgnoreCase("Y")) {
            myViewHolder.imgIsNew.setVisibility(View.VISIBLE);
        } else {
            myViewHolder.imgIsNew.setVisibility(View.GONE);
        }

        // A tap opens the row's url, which for e-papers is the e-paper url.
        final String url = newsPaperList.get(position).getUrl();
        // A new listener is set on every bind, so a recycled row opens its current item's url and
        // not a former one's.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ctx.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the held list's size, so an empty list shows no rows.
        return newsPaperList.size();
    }
}
