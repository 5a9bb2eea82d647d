/*
 * Walks external storage once at start and lists every folder that directly holds a video. A
 * tapped folder is handed to the folder screen, which returns a result here. The selection itself
 * lives in the folder screen's static list, which this screen empties on creation. Either done
 * button ends the pick, and AppHelper.activity records which screen answered so the choose screen
 * knows where to read the paths.
 */
package com.nordalix.multiscreenvideoplayer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.nordalix.multiscreenvideoplayer.classes.NIKTECHO_AppHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * Lists the folders on the phone's storage that hold videos. A folder opens its videos; done
 * returns what is selected so far in the "result" extra.
 */
public class NIKTECHO_GalleryVideosActivity extends Activity {

    /**
     * Absolute paths in the order findFolders adds them; the adapter reads them by position.
     */
    ArrayList<String> folders = new ArrayList<>();
    int maxSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.niktecho_activity_gallery);
        setTitle(getIntent().getStringExtra("title"));
        maxSelection = getIntent().getIntExtra("maxSelection", 1);
        // A fresh pick starts with nothing selected.
        NIKTECHO_OpenGalleryActivity.imagesSelected.clear();
        findFolders(Environment.getExternalStorageDirectory());

        ListView list = findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, folders));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NIKTECHO_GalleryVideosActivity.this, NIKTECHO_OpenGalleryActivity.class);
                intent.putExtra("folder", folders.get(position));
                intent.putExtra("maxSelection", maxSelection);
                startActivityForResult(intent, 1);
            }
        });

        findViewById(R.id.btnDone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NIKTECHO_AppHelper.activity = "NIKTECHO_GalleryVideosActivity";
                Intent intent = new Intent();
                // Copied, so the answer does not change if the shared list is edited later.
                intent.putStringArrayListExtra("result", new ArrayList<>(NIKTECHO_OpenGalleryActivity.imagesSelected));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    // Adds each folder under dir that holds a video file.
    private void findFolders(File dir) {
        // listFiles gives null for a folder that cannot be read, for example before storage
        // permission is granted, so such a folder adds nothing.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        boolean hasVideo = false;
        for (File file : files) {
            if (file.isDirectory()) {
                findFolders(file);
            } else if (NIKTECHO_OpenGalleryActivity.isVideo(file)) {
                hasVideo = true;
            }
        }
        // A folder is added after its subfolders, and only for videos directly inside it. With
        // Movies/a.mp4 and Movies/Trips/b.mp4, the list is Movies/Trips, then Movies.
        if (hasVideo) {
            folders.add(dir.getAbsolutePath());
        }
    }

    // The open-gallery screen's done is passed on to the choose screen.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pressing back on the folder screen returns RESULT_CANCELED and leaves this screen open;
        // only that screen's done is forwarded.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        NIKTECHO_AppHelper.activity = "Back";
        super.onBackPressed();
    }
}
