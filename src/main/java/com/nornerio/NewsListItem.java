package com.nornerio;

/**
 * Data Transfer Object (DTO) for parsing one item in the list of the REST
 * response of an news by region request.
 *
 * For this object to work correctly it has to have the same fields with the same properties of the JSON
 * received from the server.
 *
 */
public class NewsListItem {

    /**
     * Title and id of the news item, filled in by Retrofit.
     */
    public String post_title;
    /**
     * Field names must match the JSON keys exactly, because mapping is by name. ID is the value
     * later passed to getNewsById.
     */
    public int ID;

    /**
     * Must be implemented to correctly display the data in a (default) list
     * view.
     */
    @Override
    public String toString() {
        return post_title;
    }
}
