/*
 * Task that, when run, passes its stored JSON event to the owning af$a's listener through
 * onEventGenerated.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

public final class af$a$a extends ij {

    public af$a a;

    public JSONObject val$a;

    public af$a$a(af$a owner, JSONObject event) {
        a = owner;
        val$a = event;
    }

    @Override
    public final void ﾇ() {
        a.val$a$$.onEventGenerated(val$a);
    }
}
