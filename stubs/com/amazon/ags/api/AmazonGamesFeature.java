// Stand-in for Amazon GameCircle (a sign-in and games service, not rebuilt): just what the extension calls.
package com.amazon.ags.api;

public enum AmazonGamesFeature {
    Achievements
}
