/*
 * Implements EventCallbacks with empty bodies. Every session start, resume, error, pause and end
 * callback, with or without the extra argument, is accepted and has no effect.
 */
package com.ironsource.adqualitysdk.sdk.events;

import org.json.JSONObject;

public final class NoOpListener
        implements EventCallbacks
{
    @Override
    public final void onSessionStart(JSONObject object, Object o, Object o2)
    {}

    @Override
    public final void onSessionStartWithExtra(JSONObject object, Object o, Object o2, Object o3)
    {}

    @Override
    public final void onSessionResume(JSONObject object, Object o, Object o2)
    {}

    @Override
    public final void onSessionResumeWithExtra(JSONObject object, Object o, Object o2, Object o3)
    {}

    @Override
    public final void onSessionError(JSONObject object, Object o, Object o2)
    {}

    @Override
    public final void onSessionEnd(JSONObject object, Object o, Object o2)
    {}

    @Override
    public final void onSessionEndWithExtra(JSONObject object, Object o, Object o2, Object o3)
    {}

    @Override
    public final void onSessionPause(JSONObject object, Object o, Object o2)
    {}
}
