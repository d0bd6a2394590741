package com.cytadex.app;

/**
 * String resource ids, copied from R.
 */
public final class AppStringIds {
    public static int api_path_stop_images_request_path = R.string.api_path_stop_images_request_path;
    public static int server_path_app_server_url = R.string.server_path_app_server_url;
}
