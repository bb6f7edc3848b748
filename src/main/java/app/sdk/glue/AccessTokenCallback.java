/*
 * Copies token fields from a Graph response's JSON body into the token-state object given at
 * construction, writing that shared object in place.
 */
package app.sdk.glue;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class AccessTokenCallback implements GraphRequest.b_2 {

  public final com.facebook.b_2.d_2 tokenState;

  public AccessTokenCallback(com.facebook.b_2.d_2 tokenState) {
    this.tokenState = tokenState;
  }

  @Override
  public final void a(com.facebook.g_2 response) {
    JSONObject json = response.d;
    // A response with no JSON body leaves every field unchanged.
    if (json == null) {
      return;
    }
    com.facebook.b_2.d_2 result = this.tokenState;
    result.a = json.optString("access_token");
    // Missing numeric keys read as 0, while a missing graph_domain falls back to null.
    result.b = json.optInt("expires_at");
    result.c = json.optInt("expires_in");
    result.d = json.optLong("data_access_expiration_time");
    result.e = json.optString("graph_domain", null);
  }
}
