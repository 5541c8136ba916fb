/*
 * Shows one section of SqliteDatabase in a vertical list. The "field" extra picks the rows: "1"
 * gives the live channels, "3" the e-papers, and any other value, including a missing extra, gives
 * the newspapers. AdapterNewsPaper binds the chosen rows, with this activity as its context.
 */
package telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.adapters.AdapterNewsPaper;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.database.SqliteDatabase;
import telvevo.gujaratinews.gujaratinewspaper.gujaratilivetv.models.NewsPaper;

import java.util.List;

/**
 * Lists one section, picked by the "field" extra that MenuActivity sends: "1" live TV, "3"
 * e-paper, and news otherwise ("2").
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        String field = getIntent().getStringExtra("field");
        SqliteDatabase database = new SqliteDatabase(this);
        List<NewsPaper> newsPaperList;
        // The constant comes first, so a null extra reaches the final else branch and loads the
        // newspapers instead of throwing.
        if ("1".equals(field)) {
            newsPaperList = database.getLiveNews();
        } else if ("3".equals(field)) {
            newsPaperList = database.getEPapers();
        } else {
            newsPaperList = database.getNewsPapers();
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AdapterNewsPaper(newsPaperList, this));
    }
}
