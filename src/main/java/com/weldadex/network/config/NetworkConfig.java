package com.weldadex.network.config;

/**
 * Where the app's backend is. The one setting is the system property "logis.host" (the base URL
 * of the backend, e.g. "http://localhost:8080/"); the API and the pictures are both served from it.
 */
public class NetworkConfig {

    public static final String HOST_PROPERTY = "logis.host";
    public static final String DEFAULT_HOST = "http://localhost:8080/";

    /**
     * Reads the setting and applies it to ServerConfig. Called at app start.
     */
    public static void init() {
        String host = System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        ServerConfig.setServerHost(host);
    }
}
