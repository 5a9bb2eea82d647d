package com.nordalix.multiscreenvideoplayer.classes;

/**
 * Values shared between screens: which screen answered the picker, and the chosen paths.
 */
public class NIKTECHO_AppHelper {

    // "NIKTECHO_GalleryVideosActivity", "NIKTECHO_OpenGalleryActivity" or "Back".
    public static String activity = "";
    public static String file_path;
    public static String file_path1, file_path2;
    public static String file_path_1, file_path_2, file_path_3, file_path_4;
    public static int checkAd = 0;
}
