package com.nordalix.multiscreenvideoplayer;

/**
 * Permission name constants; each value must match the platform permission string exactly.
 */
public final class Manifest {
	public static final class permission {
		/** Allows an application to control the playback of media. */
		public static final String MEDIA_CONTENT_CONTROL="android.permission.MEDIA_CONTENT_CONTROL";
	}
}
