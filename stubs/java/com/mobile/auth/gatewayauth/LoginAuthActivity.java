// Stand-in for the carrier one-tap login SDK (com.mobile.auth.gatewayauth.LoginAuthActivity): the
// SDK's own authorisation page. This stand-in never opens it (no carrier network here).
package com.mobile.auth.gatewayauth;

import android.app.Activity;

public class LoginAuthActivity extends Activity {
}
