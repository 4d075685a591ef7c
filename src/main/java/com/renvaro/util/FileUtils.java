/*
 * Copies the app's SQLite database into its private files directory and reads or appends plain
 * text files. The static copy finds the database under the app data directory and streams it
 * across in 1 KB chunks. The instance methods read any given path line by line and append to a
 * fixed GLD.txt at the root of external storage, whose path is held in filePath.
 */
package com.renvaro.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {
    /**
     * Built once per instance; write always appends to this file.
     */
    String filePath = Environment.getExternalStorageDirectory()
            + File.separator + "GLD" + ".txt";

    public static void copyDatabaseToFilesDir(Context context) {
        try {
            try {
                final String currentDBPath;
                String backupDBPath = "RenvaRo.sqlite";

                // From API 17, dataDir supplies the app's data directory; on older versions the
                // path is built from the package name.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    currentDBPath = context.getApplicationInfo().dataDir + "/databases/RenvaRo.db";
                } else {
                    currentDBPath = "/data/data/" + context.getPackageName() + "/databases/RenvaRo.db";
                }

                File currentDB = new File(currentDBPath);
                // If no database file exists, nothing is copied and no backup file is created.
                if(currentDB.exists()){

                    File filesDir = context.getFilesDir();
                    File dbPath = filesDir.getAbsoluteFile();
                    File backupDB = new File(dbPath, backupDBPath);

                    // createNewFile leaves an existing backup in place, but the FileOutputStream
                    // then truncates it, so each copy replaces the previous one.
                    backupDB.createNewFile();
                    try (InputStream inStream = new FileInputStream(currentDB);
                         OutputStream outStream = new FileOutputStream(backupDB)) {

                        byte[] buffer = new byte[1024];
                        int length;
                        // read returns -1 at the end of the stream, which ends the loop.
                        while ((length = inStream.read(buffer)) > 0){
                            outStream.write(buffer, 0, length);
                        }
                    }

                }

            } catch (FileNotFoundException e) {

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns every line followed by a newline, so a last line without one gains one. An empty
     * file gives an empty string, and an IOException gives null.
     */
    public String read(String file) {

        try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
            StringBuffer datax = new StringBuffer();

            String readString = reader.readLine();
            while (readString != null) {
                datax.append(readString + "\n");
                readString = reader.readLine();
            }
            return datax.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

    }

    /**
     * Appends data without adding a newline. Returns false on IOException, including one raised
     * while creating the file.
     */
    public Boolean write(String data) {
        try {
            File newFile = new File(filePath);
            if (!newFile.exists()) {
                newFile.createNewFile();
            }
            // The true flag opens the file in append mode, so earlier content is kept.
            FileWriter fileWriter = new FileWriter(newFile.getAbsoluteFile(),
                    true);
            try (BufferedWriter bufferedWriter = new BufferedWriter(fileWriter)) {
                bufferedWriter.write(data);
            }
            Log.d("Suceess", "Sucess");
            return true;
        } catch (IOException e) {

            e.printStackTrace();
            return false;
        }
    }

}
