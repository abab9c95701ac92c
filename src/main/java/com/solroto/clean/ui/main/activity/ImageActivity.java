/*
 * Finds jpg, jpeg and png files anywhere under the camera and pictures folders and shows their
 * names in a multiple-choice list. The file at index i of images is always the row at position i,
 * and checkedFiles and select-all both depend on this. Delete opens a ConfirmDialog. On confirm,
 * an Observable built from a CallbackRouter over the checked entries runs on the io scheduler, and
 * its value, taken as the size deleted, reaches showDeleted on the main thread. showDeleted then
 * scans again and lists what is left.
 */
package com.solroto.clean.ui.main.activity;

import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.clean.util.CleanUtils;
import com.relation.together2.R;
import com.solroto.clean.ui.main.bean.FileDeleteEntity;

import confirm.ConfirmDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import app.events.ClickListener;
import app.events.ClickRouter;
import listeners.ViewClickListener;
import app.events.CallbackRouter;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/** Image clean: lists the photos and pictures on storage, each with a check; the checked ones can be deleted. */
public class ImageActivity extends AppCompatActivity {
    /**
     * This list is shared by showImages, checkedFiles and select-all, and its index order is the
     * row order of the list.
     */
    final List<File> images = new ArrayList<>();
    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.title_image);
        list = findViewById(R.id.lv_list);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        findViewById(R.id.tv_action).setOnClickListener(new ClickListener(this, 8));
        findViewById(R.id.tv_back).setOnClickListener(new ClickRouter(this, 12));
        findViewById(R.id.tv_all).setOnClickListener(new ViewClickListener(this, 10));
        showImages();
    }

    /** Lists the images under the camera and pictures folders. */
    void showImages() {
        // Clearing first keeps a rescan after a delete from listing a file twice.
        images.clear();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), images);
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), images);
        ArrayAdapter<String> names = new ArrayAdapter<>(this, R.layout.item_check);
        for (File image : images) {
            names.add(image.getName());
        }
        // Clearing the choices keeps old checked positions from marking rows that now hold other
        // files after a rescan.
        list.clearChoices();
        list.setAdapter(names);
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.images_found, images.size()));
    }

    /**
     * Walks the tree depth first and adds matching files to found in the order listFiles gives. A
     * folder that cannot be read returns null and is skipped.
     */
    static void collect(File dir, List<File> found) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // The name is lowercased so that IMG_1.JPG and a.Png match the lowercase endings.
            String name = child.getName().toLowerCase();
            if (child.isDirectory()) {
                collect(child, found);
            } else if (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")) {
                found.add(child);
            }
        }
    }

    /** The checked images, to be deleted. */
    public List<FileDeleteEntity> checkedFiles() {
        List<FileDeleteEntity> checked = new ArrayList<>();
        SparseBooleanArray positions = list.getCheckedItemPositions();
        // Positions that were never checked read as false, so only checked rows make entries.
        for (int i = 0; i < images.size(); i++) {
            if (positions.get(i)) {
                // The size is read at this moment, so a 2 MB photo makes an entry of 2097152
                // bytes.
                checked.add(new FileDeleteEntity(images.get(i).getPath(), images.get(i).length()));
            }
        }
        return checked;
    }

    /** After a delete: lists what is left and shows the size deleted. */
    public void showDeleted(long total) {
        showImages();
        ((TextView) findViewById(R.id.tv_content)).setText(getString(R.string.images_deleted, CleanUtils.formatFileSize(this, total)));
    }

    /** The title bar's back: closes the screen. */
    public static void handleClick(ImageActivity activity, View view) {
        activity.finish();
    }

    /** The select-all button: checks every image. */
    public static void onViewClicked(ImageActivity activity, View view) {
        // This loop runs over images because that list and the list rows have the same count.
        for (int i = 0; i < activity.images.size(); i++) {
            activity.list.setItemChecked(i, true);
        }
    }

    /** The delete button: asks to confirm deleting the checked images. */
    public static void handleViewClick(ImageActivity activity, View view) {
        ConfirmDialog dialog = new ConfirmDialog();
        Bundle args = new Bundle();
        // The count in the question is the number checked when the dialog opens. With nothing
        // checked it asks about 0 images.
        args.putString("message", activity.getString(R.string.image_delete_ask, activity.checkedFiles().size()));
        dialog.setArguments(args);
        // checkedFiles is called again when the dialog confirms, rather than reusing the list
        // built for the message.
        dialog.listener = () -> Observable.create(new CallbackRouter(activity.checkedFiles(), 2))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(total -> activity.showDeleted((Long) total));
        dialog.show(activity.getSupportFragmentManager(), "delete");
    }
}
