// Stand-in for the auth library's account-change events request: account name and event index.
package com.google.android.gms.auth;

public final class AccountChangeEventsRequest {
    private String accountName;
    private int eventIndex;

    public AccountChangeEventsRequest setAccountName(String accountName) {
        this.accountName = accountName;
        return this;
    }

    public AccountChangeEventsRequest setEventIndex(int eventIndex) {
        this.eventIndex = eventIndex;
        return this;
    }

    public String getAccountName() {
        return accountName;
    }

    public int getEventIndex() {
        return eventIndex;
    }
}
