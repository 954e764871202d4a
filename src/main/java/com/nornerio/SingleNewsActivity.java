package com.nornerio;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import retrofit.Callback;
import retrofit.RestAdapter;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Shows the HTML body of one news item, fetched by the id that makeIntent passes in.
 */
public class SingleNewsActivity extends AppCompatActivity {

    /**
     * This is the same key NewsListActivity reads as its region string, but here it holds an int
     * id.
     */
    private static final String ID_KEY = "Elbe";

    private static final String LOG_TAG = SingleNewsActivity.class.getName();

    /**
     * Call this method when you want to start the SingleNewsActivity. Use this
     * instead of a Intent definition, so that you don't need to look up later
     * what you have to supply to the Intent.
     *
     * @param context
     * @param newsid
     * @return
     */
    public static Intent makeIntent(final Context context, final int newsid) {
        Intent singleIntent = new Intent(context, SingleNewsActivity.class);

        // Stored as an int, so the receiving side must read it with getInt and ID_KEY.
        singleIntent.putExtra(ID_KEY, newsid);

        return singleIntent;
    }

    @InjectView(R.id.post_content)
    TextView post_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_market_details);

        // Must follow setContentView, so post_content is looked up in the inflated layout.
        ButterKnife.inject(this);

        // use getExtras().get() to obtain data from called intent
        int newsId = getIntent().getExtras().getInt(ID_KEY);

        // Create the REST adapter and get the NepoliApi interface
        RestAdapter restAdapter = new RestAdapter.Builder().setEndpoint(System.getProperty("news.endpoint", "https://api.newsfeed.example")).build();
        NepoliApi api = restAdapter.create(NepoliApi.class);

        // call the asynchronous http request
        Log.e(LOG_TAG, String.valueOf(newsId));
        api.getNewsById(newsId, new Callback<SingleNewsItem>() {
            @Override
            public void success(SingleNewsItem singleNewsItem, Response response) {
                // Html.fromHtml turns the server's HTML markup into styled text for the view.
                post_content.setText(Html.fromHtml(singleNewsItem.post_content));
            }

            @Override
            public void failure(RetrofitError error) {
                // Log error here since request failed
                Log.e(LOG_TAG, error.getMessage(), error);
                Toast.makeText(SingleNewsActivity.this, R.string.error_loading, Toast.LENGTH_LONG).show();
            }
        });
    }
}
