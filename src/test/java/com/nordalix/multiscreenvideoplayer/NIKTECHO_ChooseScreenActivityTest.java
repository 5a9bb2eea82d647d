/*
 * Robolectric tests that drive the choose screen, both gallery screens and the three players
 * through clicks and hand-fed results. Real files are created under the emulated external storage
 * so the gallery walk finds them. The shared statics (AppHelper.activity and imagesSelected) are
 * checked or set directly, because the screens pass the pick through them. pick() plays each
 * possible answer of the picker to show which source the choose screen reads in each case.
 */
package com.nordalix.multiscreenvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.VideoView;

import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_AppHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NIKTECHO_ChooseScreenActivityTest {

    private static final String GALLERY = "NIKTECHO_GalleryVideosActivity";
    private static final int[] BUTTONS = {R.id.btnSingleScreen, R.id.btnDoubleScreen, R.id.btnFourScreen};

    /**
     * Creates an empty file and its parent folders under external storage; the gallery judges
     * videos by name only, so empty content is enough.
     */
    private static String video(String path) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        file.createNewFile();
        return file.getAbsolutePath();
    }

    private static NIKTECHO_GalleryVideosActivity gallery(int maxSelection) {
        // Uses the same extras the choose screen sends, as the first test checks.
        Intent intent = new Intent().putExtra("title", "Select " + maxSelection + " media").putExtra("maxSelection", maxSelection);
        return Robolectric.buildActivity(NIKTECHO_GalleryVideosActivity.class, intent).setup().get();
    }

    // Taps a folder and opens the screen that it asks for.
    private static NIKTECHO_OpenGalleryActivity openFolder(NIKTECHO_GalleryVideosActivity gallery, int position) {
        shadowOf((ListView) gallery.findViewById(R.id.list)).performItemClick(position);
        // This call also takes the intent off Robolectric's queue, so each call sees the next
        // start.
        Intent intent = shadowOf(gallery).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(NIKTECHO_OpenGalleryActivity.class, intent).setup().get();
    }

    @Test
    public void chooseButtonsOpenGalleryWithTitleAndMaxSelection() {
        NIKTECHO_ChooseScreenActivity choose = Robolectric.setupActivity(NIKTECHO_ChooseScreenActivity.class);
        // The choose screen holds exactly one view in its ad container.
        assertEquals(1, ((FrameLayout) choose.findViewById(R.id.ad_view_container)).getChildCount());
        // The single, double and four-screen buttons cap the pick at 1, 2 and 4 videos, matching
        // BUTTONS by index.
        int[] max = {1, 2, 4};
        for (int i = 0; i < BUTTONS.length; i++) {
            choose.findViewById(BUTTONS[i]).performClick();
            Intent intent = shadowOf(choose).getNextStartedActivity();
            assertEquals(NIKTECHO_GalleryVideosActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals("Select " + max[i] + " media", intent.getStringExtra("title"));
            assertEquals(3, intent.getIntExtra("mode", 0));
            assertEquals(max[i], intent.getIntExtra("maxSelection", 0));
        }
        choose.findViewById(R.id.btnBack).performClick();
        assertTrue(choose.isFinishing());
    }

    @Test
    public void pickedVideosComeBackFromEitherDone() throws Exception {
        String a = video("Movies/a.mp4"), b = video("Movies/b.3GP");
        video("Movies/notes.txt");
        video("Docs/x.txt");
        NIKTECHO_GalleryVideosActivity gallery = gallery(2);
        assertEquals("Select 2 media", gallery.getTitle());
        // Only Movies holds videos, since notes.txt and Docs/x.txt are not videos, so exactly one
        // folder is listed.
        assertEquals(1, ((ListView) gallery.findViewById(R.id.list)).getCount());

        NIKTECHO_OpenGalleryActivity open = openFolder(gallery, 0);
        ListView videos = open.findViewById(R.id.list);
        // Sorted by name, the rows are a.mp4 then b.3GP. Tapping row 1 then row 0 selects b then
        // a, and the list keeps tap order.
        assertEquals(2, videos.getCount());
        shadowOf(videos).performItemClick(1);
        shadowOf(videos).performItemClick(0);
        assertTrue(videos.isItemChecked(0));
        open.findViewById(R.id.btnDone).performClick();
        assertEquals("NIKTECHO_OpenGalleryActivity", NIKTECHO_AppHelper.activity);
        assertEquals(Arrays.asList(b, a), NIKTECHO_OpenGalleryActivity.imagesSelected);
        // The folder screen passes that answer on to the choose screen.
        shadowOf(gallery).receiveResult(open.getIntent(), shadowOf(open).getResultCode(), null);
        // Only RESULT_OK is forwarded, and forwarding finishes the list screen.
        assertTrue(gallery.isFinishing());

        // The list screen's own done still answers, with a copy of the same selection under
        // "result".
        gallery.findViewById(R.id.btnDone).performClick();
        assertEquals(GALLERY, NIKTECHO_AppHelper.activity);
        assertEquals(Arrays.asList(b, a), shadowOf(gallery).getResultIntent().getStringArrayListExtra("result"));
    }

    @Test
    public void selectionPastMaxIsRefusedAndBackAnswersBack() throws Exception {
        String a = video("Trips/a.mp4");
        video("Trips/b.mp4");
        NIKTECHO_GalleryVideosActivity gallery = gallery(1);
        ListView videos = openFolder(gallery, 0).findViewById(R.id.list);
        // With a cap of 1, the first tap on a.mp4 fills the pick. The tap on b.mp4 is refused with
        // a toast, and its row stays unchecked.
        shadowOf(videos).performItemClick(0);
        shadowOf(videos).performItemClick(1);
        assertFalse(videos.isItemChecked(1));
        assertEquals(Arrays.asList(a), NIKTECHO_OpenGalleryActivity.imagesSelected);
        assertEquals("Select up to 1 videos", ShadowToast.getTextOfLatestToast());

        gallery.onBackPressed();
        assertEquals("Back", NIKTECHO_AppHelper.activity);
        assertTrue(gallery.isFinishing());
    }

    @Test
    public void pickOpensMatchingPlayerWithThosePaths() {
        Class<?>[] players = {NIKTECHO_SingleVideoActivity.class, NIKTECHO_DoubleVideosActivity.class, NIKTECHO_FourVideosActivity.class};
        int[][] views = {{R.id.videoView}, {R.id.videoView1, R.id.videoView2},
                {R.id.videoView_1, R.id.videoView_2, R.id.videoView_3, R.id.videoView_4}};
        List<String> paths = Arrays.asList("/v/a.mp4", "/v/b.mp4", "/v/c.mp4", "/v/d.mp4");
        NIKTECHO_ChooseScreenActivity choose = Robolectric.setupActivity(NIKTECHO_ChooseScreenActivity.class);
        // Each mode is fed both answers: the list screen's done and the folder screen's done.
        for (int mode = 0; mode < 3; mode++) {
            for (String answer : new String[]{GALLERY, "NIKTECHO_OpenGalleryActivity"}) {
                // Mode m gets exactly as many paths as its player has views: 1, 2 or 4.
                Intent played = pick(choose, mode, answer, paths.subList(0, views[mode].length));
                Activity player = Robolectric.buildActivity((Class<Activity>) players[mode], played).setup().get();
                for (int i = 0; i < views[mode].length; i++) {
                    ShadowVideoView video = shadowOf((VideoView) player.findViewById(views[mode][i]));
                    assertEquals(paths.get(i), video.getVideoPath());
                    // Each view plays the path at its own index and has been started.
                    assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
                }
            }
        }
        // Too short a pick, and back, open no player.
        assertNull(pick(choose, 2, GALLERY, paths.subList(0, 3)));
        assertNull(pick(choose, 0, "Back", paths));
    }

    // Answers the picker as the screen named by answer does; returns what the choose screen opens.
    private static Intent pick(NIKTECHO_ChooseScreenActivity choose, int mode, String answer, List<String> paths) {
        choose.findViewById(BUTTONS[mode]).performClick();
        // Drops the gallery start from the queue, so the later poll sees only what the result
        // opens.
        shadowOf(choose).getNextStartedActivity();
        NIKTECHO_AppHelper.activity = answer;
        // For the list screen's answer, the shared list is left empty and the paths go only in the
        // result extra. For any other answer, they go only in the shared list and the extra is
        // null. A player therefore opens with the right paths only if the choose screen reads the
        // source that matches activity.
        NIKTECHO_OpenGalleryActivity.imagesSelected = new ArrayList<>(answer.equals(GALLERY) ? paths.subList(0, 0) : paths);
        Intent data = new Intent().putStringArrayListExtra("result", answer.equals(GALLERY) ? new ArrayList<>(paths) : null);
        choose.onActivityResult(1, Activity.RESULT_OK, data);
        return shadowOf(choose).getNextStartedActivity();
    }
}
