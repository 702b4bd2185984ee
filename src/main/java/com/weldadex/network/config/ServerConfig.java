package com.weldadex.network.config;

/**
 * The backend's base URL and picture host, as NetworkConfig.init set them.
 */
public class ServerConfig {

    private static String serverHost;

    static void setServerHost(String host) {
        serverHost = host;
    }

    public static String getServerHost() {
        if (serverHost == null) {
            NetworkConfig.init();
        }
        return serverHost;
    }

    /**
     * Pictures and files are served by the backend itself, under their relative paths.
     */
    public static String getPicServerHost() {
        return getServerHost();
    }
}
