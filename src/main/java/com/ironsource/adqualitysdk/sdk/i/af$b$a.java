/*
 * Task that, when run, passes its stored JSON event to the owning af$b's listener through
 * onEventGenerated.
 */
package com.ironsource.adqualitysdk.sdk.i;

import org.json.JSONObject;

public final class af$b$a extends ij {

    public af$b a;

    public JSONObject val$a;

    public af$b$a(af$b owner, JSONObject event) {
        a = owner;
        val$a = event;
    }

    @Override
    public final void ﾇ() {
        a.val$a$$$.onEventGenerated(val$a);
    }
}
