package com.nornerio;

import java.util.List;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Path;

/**
 * Interface of possible REST-requests to the news server.
 *
 */
public interface NepoliApi {

    /**
     * Builds the GET request for all news of the given region and parses the
     * resulting JSON objects.
     *
     * @param region
     * @param callback
     */

    @GET("/news/category/{region}")
    void getNewsByRegion(@Path("region") final String region, Callback<List<NewsListItem>> callback);
    /**
     * Fetches one news item. The id fills the {newsid} path segment, so 42 requests /news/42, and
     * the result arrives on the callback.
     */
    @GET("/news/{newsid}")
    void getNewsById(@Path("newsid") final int newsid, Callback<SingleNewsItem> cb);
}
