/*
 * Exchanges the OAuth verifier from a sign-in redirect URI for an access token, using Signpost on
 * an AsyncTask background thread. The token and secret are saved to the given shared preferences
 * and read back onto the consumer. Then the TweetShare activity is started and
 * TwitterUtils.sendTweet is called with the same preferences. Any exception along the way is
 * logged, and the task returns null.
 */
package com.selravo.khanoomtala.helper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import oauth.signpost.OAuth;
import oauth.signpost.OAuthConsumer;
import oauth.signpost.OAuthProvider;

/**
 * This class handles the redirect from the sign-in website. This is used to
 * retrieve the access token from twitter and store it is shared preferences
 *
 */
public class RetrieveAccessTokenTask extends AsyncTask<Uri, Void, Void> {

	private Context context;
	private OAuthProvider provider;
	private OAuthConsumer consumer;
	private SharedPreferences prefs;

	public RetrieveAccessTokenTask(Context context, 
			OAuthConsumer consumer,
			OAuthProvider provider, 
			SharedPreferences prefs){
		
		this.context = context;
		this.consumer = consumer;
		this.provider = provider;
		this.prefs = prefs;
	}

	/**
	 * Retrieve the oauth_verifier, and use it to get an access token.
	 */
	@Override
	protected Void doInBackground(Uri...params) {
		// Only the first URI is used; if it has no oauth_verifier parameter, the verifier passed
		// on is null.
		final Uri uri = params[0];
		final String oauth_verifier = uri.getQueryParameter(OAuth.OAUTH_VERIFIER);

		try {
			// On success Signpost leaves the access token and secret in the consumer, which is why
			// they are read from it next; on failure it throws before anything is saved.
			provider.retrieveAccessToken(consumer, oauth_verifier);

			final SharedPreferences.Editor edit = prefs.edit();
			edit.putString(OAuth.OAUTH_TOKEN, consumer.getToken());
			edit.putString(OAuth.OAUTH_TOKEN_SECRET, consumer.getTokenSecret());
			edit.commit();

			String token = prefs.getString(OAuth.OAUTH_TOKEN, "");
			String secret= prefs.getString(OAuth.OAUTH_TOKEN_SECRET, "");

			consumer.setTokenWithSecret(token, secret);

			context.startActivity(new Intent(context, TweetShare.class));
			TwitterUtils.sendTweet(prefs, "Hi");

			executeAfterAccessTokenRetrieval();
		} catch (Exception e) {
			Log.e("Retrive Acess Tocken", "OAuth - Access Token Retrieval Error", e);
		}

		return null;		
	}

	private void executeAfterAccessTokenRetrieval() {		
		System.out.println("Excecute After Access Tocken");
	}
}
