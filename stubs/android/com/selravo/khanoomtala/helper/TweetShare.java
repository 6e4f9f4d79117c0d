/*
 * Stand-in for the Twitter sign-in's return screen, which RetrieveAccessTokenTask opens once the
 * access token is kept; the tweet itself is sent by TwitterUtils.sendTweet.
 */
package com.selravo.khanoomtala.helper;

import android.app.Activity;

public class TweetShare extends Activity {
}
