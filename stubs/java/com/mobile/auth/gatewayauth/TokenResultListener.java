// Stand-in for the carrier one-tap login SDK (com.mobile.auth.gatewayauth.TokenResultListener):
// results arrive as JSON text that TokenRet.fromJson reads.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
