/*
 * Lists the video files directly inside the folder named by the "folder" extra, and lets taps
 * toggle them in the static imagesSelected list, which outlives this screen. Checks are restored
 * from that list, so reopening a folder shows earlier picks, and the cap counts picks from every
 * folder. Done only returns RESULT_OK; the paths stay in imagesSelected for the screens that
 * follow.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the videos of one folder. A tap selects or unselects one, up to maxSelection.
 */
public class NIKTECHO_OpenGalleryActivity extends Activity {

    // The selection, kept across both gallery screens; the choose screen reads it.
    public static ArrayList<String> imagesSelected = new ArrayList<>();
    ArrayList<String> videos = new ArrayList<>();

    // Known by the file ending.
    static boolean isVideo(File file) {
        // Case is ignored, and the whole name must end in one of the listed extensions: b.3GP
        // matches, while notes.txt and a.mp4.bak do not.
        return file.getName().toLowerCase().matches(".*\\.(mp4|3gp|mkv|webm|avi|mov|m4v|ts|flv|wmv)");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_activity_gallery);
        final int maxSelection = getIntent().getIntExtra("maxSelection", 1);
        // The "folder" extra is required, because new File(null) throws NullPointerException.
        File folder = new File(getIntent().getStringExtra("folder"));
        setTitle(folder.getName());
        File[] files = folder.listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                // Subfolders are skipped here; the list screen offers them as folders of their
                // own.
                if (file.isFile() && isVideo(file)) {
                    videos.add(file.getAbsolutePath());
                }
            }
        }

        final ListView list = findViewById(R.id.list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, videos));
        for (int i = 0; i < videos.size(); i++) {
            list.setItemChecked(i, imagesSelected.contains(videos.get(i)));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = videos.get(position);
                if (imagesSelected.contains(path)) {
                    imagesSelected.remove(path);
                } else if (imagesSelected.size() < maxSelection) {
                    imagesSelected.add(path);
                } else {
                    Toast.makeText(NIKTECHO_OpenGalleryActivity.this, "Select up to " + maxSelection + " videos", Toast.LENGTH_SHORT).show();
                }
                // In multiple-choice mode the ListView has already flipped this row's check before
                // the listener runs, so the check is reset from the list. This is why a tap
                // refused at the cap stays unchecked.
                list.setItemChecked(position, imagesSelected.contains(path));
            }
        });

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NIKTECHO_AppHelper.activity = "NIKTECHO_OpenGalleryActivity";
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
