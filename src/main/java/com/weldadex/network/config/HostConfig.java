package com.weldadex.network.config;

/**
 * The picture host the image loader puts before relative picture paths.
 */
public class HostConfig {

    public static String getPicServerHost() {
        return ServerConfig.getPicServerHost();
    }
}
