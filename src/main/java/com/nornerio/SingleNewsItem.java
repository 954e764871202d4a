package com.nornerio;

/**
 * Data Transfer Object (DTO) for parsing the REST response of a news by id
 * request.
 *
 * For this object to work correctly it has to have the same fields with the same properties of the JSON
 * received from the server.
 *
 */
public class SingleNewsItem {

    /**
     * HTML content and title of the news item, filled in by Retrofit.
     */
    public String post_content;
    /**
     * Names must match the JSON keys. toString returns the title, which is null if the server
     * omits it.
     */
    public String post_title;

    @Override
    public String toString() {
        return post_title;
    }
}
