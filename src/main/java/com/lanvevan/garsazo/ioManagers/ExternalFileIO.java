/*
 * Copies an app file into a directory the user picks. exportFile builds and shows a StorageChooser
 * with the options shown. When a path is selected, it creates a file of the same name there,
 * copies the bytes with copyFile and reports through FileExportedCallback. On success the callback
 * receives the destination file's name rather than its full path; any IOException leads to
 * onFailure.
 */
package com.lanvevan.garsazo.ioManagers;

import android.app.Activity;

import com.codekidlabs.storagechooser.StorageChooser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ExternalFileIO {
    public interface FileExportedCallback {
        void onSuccess(String path);
        void onFailure();
    }

    public void exportFile(Activity context, String filePath, FileExportedCallback callback) {
        File source = new File(filePath);
        ExternalFileIO ref = new ExternalFileIO();

        StorageChooser chooser = new StorageChooser.Builder()
                .a("Select export destination directory").withActivity(context)
                .withFragmentManager(context.getFragmentManager())
                .a(true)
                .b(true)
                .b("dir")
                .build();

        chooser.setOnSelectListener(new StorageChooser.OnSelectListener() {
            @Override
            public void onSelect(String path) {
                File destination = new File(path, source.getName());

                try {
                    // createNewFile returns false instead of throwing when the file already
                    // exists; the copy then overwrites it.
                    destination.createNewFile();
                    ref.copyFile(source, destination);

                    callback.onSuccess(destination.getName());
                } catch (IOException e) {
                    callback.onFailure();
                }
            }
        });

        chooser.show();
    }

    /**
     * Streams src into dest in 1024-byte chunks until read signals the end; dest is truncated on
     * opening, and both streams are closed even if a read or write throws.
     */
    public void copyFile(File src, File dest) throws IOException {
        try (InputStream in = new FileInputStream(src)) {
            try (OutputStream out = new FileOutputStream(dest)) {
                // Transfer bytes from in to out
                byte[] buf = new byte[1024];
                int len;
                while ((len = in.read(buf)) > 0) {
                    out.write(buf, 0, len);
                }
            }
        }
    }

}
