package com.calnoren.wrp;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class h {
    /** Address of the image ad. */
    public static String g;

    /** Reads the image at address into the app's file name; when it can't be read, the copy kept before. */
    public static Bitmap a(String address, String name, Context context) {
        File file = new File(context.getFilesDir(), name);
        File part = new File(context.getFilesDir(), name + ".part");
        try (InputStream in = new URL(address).openStream()) {
            Files.copy(in, part.toPath(), StandardCopyOption.REPLACE_EXISTING);
            part.renameTo(file);
        } catch (IOException ex) {
            Log.e("h", "image ad not read: " + ex);
        }
        return BitmapFactory.decodeFile(file.getPath());
    }
}
