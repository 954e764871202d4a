package com.nornerio;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;

import java.util.List;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Lists the news of one region and opens the tapped item in SingleNewsActivity.
 */
public class NewsListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    private static final String TAG = "NewsListActivity";

    private ListView newsListView;

    private List<NewsListItem> newsList;
    private String region = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_stationen);

        // The starting Intent must carry extras, because getExtras() is used directly. Region
        // stays null if the "Elbe" key is absent.
        region = getIntent().getExtras().getString("Elbe");
        newsListView = ButterKnife.findById(this, R.id.stationen_listview);
        newsListView.setOnItemClickListener(this);

        // Create a very simple REST adapter which points the news endpoint.
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(System.getProperty("news.endpoint", "https://api.newsfeed.example")).build();

        // Logs only when region is set, because the extra may be missing.
        if (region != null) {
            Log.d(TAG, region);
        }

        NepoliApi api = restAdapter.create(NepoliApi.class);

        // Call the getNewsByRegion method from NepoliApi with the given region
        // implemented as a asynchronous call
        api.getNewsByRegion(region, new Callback<List<NewsListItem>>() {
            @Override
            public void success(List<NewsListItem> newsItems, Response response) {
                // Good request response and parsing
                newsList = newsItems;

                // Retrofit delivers this callback on the main thread, so the list view can be
                // updated directly. Each row shows NewsListItem.toString(), which is the title.
                newsListView.setAdapter(new ArrayAdapter<NewsListItem>(NewsListActivity.this,
                        android.R.layout.simple_list_item_1, android.R.id.text1, newsList));
            }

            @Override
            public void failure(RetrofitError error) {
                // Log error here since request failed
                Log.e(TAG, error.getMessage(), error);
                Toast.makeText(NewsListActivity.this, R.string.error_loading, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // newsList is set only in success, and positions index the same list the adapter shows.
        Log.v(TAG, "newsid " + newsList.get(position).ID);
        startActivity(SingleNewsActivity.makeIntent(this, newsList.get(position).ID));
    }
}
