// Stand-in for the ad SDK (an ad service, not rebuilt): just what the extension calls.
// Each value is kept under the key that the extension's updateUserData uses for it.
package com.fyber.user;

import android.location.Location;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class User {
    /**
     * Values are only kept in this map for the life of the process, whereas the SDK sends them
     * along with its ad requests.
     */
    private static final Map<String, Object> values = new HashMap<>();

    public static void setInterests(String[] interests) {
        values.put("interests", interests);
    }

    public static void setAge(Integer age) {
        values.put("age", age);
    }

    public static void setBirthdate(Date birthdate) {
        values.put("birthdate", birthdate);
    }

    public static void setGender(UserGender gender) {
        values.put("gender", gender);
    }

    public static void setConnection(UserConnection connection) {
        values.put("connection", connection);
    }

    public static void setDevice(String device) {
        values.put("device", device);
    }

    public static void setEducation(UserEducation education) {
        values.put("education", education);
    }

    public static void setIap(Boolean iap) {
        values.put("iap", iap);
    }

    public static void setIapAmount(Float iapAmount) {
        values.put("iap_amount", iapAmount);
    }

    public static void setLastSession(Long lastSession) {
        values.put("last_session", lastSession);
    }

    public static void setNumberOfSessions(Integer numberOfSessions) {
        values.put("number_of_sessions", numberOfSessions);
    }

    public static void setPsTime(Long psTime) {
        values.put("ps_time", psTime);
    }

    public static void setAppVersion(String appVersion) {
        values.put("app_version", appVersion);
    }

    public static void setLocation(Location location) {
        values.put("location", location);
    }

    public static Location getLocation() {
        return (Location) values.get("location");
    }

    public static void addCustomValue(String key, Object value) {
        values.put(key, value);
    }

    public static Object getCustomValue(String key) {
        return values.get(key);
    }
}
