// Small working replacement for okhttputils' StringCallback: the two results the app overrides.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;

public abstract class StringCallback {
    /**
     * No onBefore, onAfter or inProgress hooks, unlike okhttputils.
     */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(String response, int id);
}
