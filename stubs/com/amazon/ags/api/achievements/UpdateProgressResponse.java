// Stand-in for Amazon GameCircle (a sign-in and games service, not rebuilt): just what the extension calls.
package com.amazon.ags.api.achievements;

public class UpdateProgressResponse {
    private final String error;

    public UpdateProgressResponse(String error) {
        this.error = error;
    }

    public boolean isError() {
        return error != null;
    }

    public String getError() {
        return error;
    }
}
