// Stand-in for the auth library's account-change events response: the list of events.
package com.google.android.gms.auth;

import java.util.List;

public final class AccountChangeEventsResponse {
    private final List events;

    public AccountChangeEventsResponse(List events) {
        this.events = events;
    }

    public List getEvents() {
        return events;
    }
}
