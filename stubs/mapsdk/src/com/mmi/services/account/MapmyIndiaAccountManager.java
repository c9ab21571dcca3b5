// Stand-in for the unserved map SDK, written from the app's calls.
package com.mmi.services.account;

/**
 * Process-wide holder of the keys the SDK's services use. The directions request reads the REST
 * API key from here.
 */
public final class MapmyIndiaAccountManager {

    private static MapmyIndiaAccountManager instance;

    private String restAPIKey;
    private String mapSDKKey;
    private String atlasClientId;
    private String atlasClientSecret;
    private String atlasGrantType;

    private MapmyIndiaAccountManager() {
    }

    public static synchronized MapmyIndiaAccountManager getInstance() {
        if (instance == null) {
            instance = new MapmyIndiaAccountManager();
        }
        return instance;
    }

    public String getRestAPIKey() {
        return restAPIKey;
    }

    public void setRestAPIKey(String restAPIKey) {
        this.restAPIKey = restAPIKey;
    }

    public void setMapSDKKey(String mapSDKKey) {
        this.mapSDKKey = mapSDKKey;
    }

    public void setAtlasClientId(String atlasClientId) {
        this.atlasClientId = atlasClientId;
    }

    public void setAtlasClientSecret(String atlasClientSecret) {
        this.atlasClientSecret = atlasClientSecret;
    }

    public void setAtlasGrantType(String atlasGrantType) {
        this.atlasGrantType = atlasGrantType;
    }
}
