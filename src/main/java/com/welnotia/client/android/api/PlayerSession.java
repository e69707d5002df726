/*
 * Holds the logged-in player's name, id, session key and new-player flag in one mutable object.
 * update overwrites all four at once and logout clears them, while the getters and isLoggedIn read
 * them back; nothing here synchronizes access.
 */
package com.welnotia.client.android.api;

public class PlayerSession {

    private String name;
    private String playerId;
    private String sessionKey;
    private boolean isNewPlayer;

    public void logout() {
        name = null;
        playerId = null;
        sessionKey = null;
        isNewPlayer = false;
    }

    /**
     * Logged-in state depends only on the session key, so a session updated with a null key reads
     * as logged out even if a name remains.
     */
    public boolean isLoggedIn() {
        return sessionKey != null;
    }

    public void update(final String playerId,
                       final String name,
                       final String sessionKey,
                       final boolean isNewPlayer) {
        this.playerId = playerId;
        this.name = name;
        this.sessionKey = sessionKey;
        this.isNewPlayer = isNewPlayer;
    }

    public String getName() {
        return name;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getSessionKey() {
        return sessionKey;
    }

    public boolean isNewPlayer() {
        return isNewPlayer;
    }

    @Override
    public String toString() {
        return "PlayerSession{" +
                "name='" + name + '\'' +
                ", playerId='" + playerId + '\'' +
                ", sessionKey='" + sessionKey + '\'' +
                ", isNewPlayer=" + isNewPlayer +
                '}';
    }
}
