/*
 * Manages circuit files in the app's private files directory. It creates uniquely named empty
 * files, reads a file back as text, overwrites a file with a serialized circuit or with plain
 * text, turns user input into a name safe for files, and deletes files by path. Failures come back
 * as null or false rather than as exceptions, so callers must check each result. saveCircuit turns
 * the circuit into text through CircuitMarshaller before writing it.
 */
package com.lanvevan.garsazo.ioManagers;

import android.content.Context;

import com.lanvevan.garsazo.newEngine.Circuit;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class CircuitFileManager {
    public static String defaultName = "untitled";
    private Context context;

    public CircuitFileManager(Context context) {
        this.context = context;
    }

    private String serialize(Circuit circuit) {
        CircuitMarshaller marshaller = new CircuitMarshaller(circuit);
        return marshaller.marshal(circuit);
    }

    public File createCircuitFile(String name) {
        // Only the part before the first dot is kept, so "adder.slij" and "adder.v2.txt" both
        // become "adder", and ".slij" is then appended.
        String simpleName = name.split("\\.")[0];
        return createUniqueFile(simpleName, ".slij");
    }

    public File createUniqueFile(String base, String ext) {
        File file = new File(context.getFilesDir(), base + ext);

        int cntr = 1;
        // Tries base+ext, then base(1)+ext, base(2)+ext and so on; e.g. with "adder.slij" and
        // "adder(1).slij" present, the result is "adder(2).slij".
        while (file.exists()) {
            file = new File(context.getFilesDir(), base + "(" + cntr + ")" + ext);
            cntr++;
        }

        // Null comes back if creation throws or createNewFile reports the file already exists, for
        // example when it appeared after the existence check.
        boolean isCreated = false;
        try {
            isCreated = file.createNewFile();
            if (isCreated) {
                return file;
            }
        } catch (IOException e) {
        }
        return null;
    }

    public String readFile(File file) {
        StringBuilder text = new StringBuilder();

        try (BufferedReader br = new BufferedReader(new FileReader(file))) {

            String line;
            while ((line = br.readLine()) != null) {
                text.append(line);
                // Every line, the last included, gets a trailing newline, so a file without a
                // final newline gains one; an empty file yields an empty string and a read error
                // yields null.
                text.append('\n');
            }
            br.close();
        } catch (IOException e) {
            return null;
        }

        return text.toString();
    }

    public boolean saveCircuit(File file, Circuit circuit) {
        // A null file is rejected before any serialization; any exception while writing returns
        // false, and FileWriter replaces the file's previous content.
        if (file == null) return false;
        String text = serialize(circuit);

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(text);
            writer.close();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public boolean writeText(File file, String text) {
        if (file == null) return false;

        try (BufferedWriter writer = new BufferedWriter(new FileWriter(file))) {
            writer.write(text);
            writer.close();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public String sanitizeFileName(String name) {
        // Empty input falls back to the same text as defaultName.
        if (name.isEmpty())
            return "untitled";

        // Each run of one or more of these characters (whitespace, dots, slashes, quotes and other
        // punctuation) becomes a single hyphen and the result is lower-cased; e.g. "My Adder v1.2"
        // becomes "my-adder-v1-2", so createCircuitFile no longer cuts the name at a dot.
        String regex = "(\\?|\\s|\"|\\||\\*|\\\\|\\<|\\>|\\:|\\;|\\+|\\[|\\]|\\/|\\'|\\=|\\.|\\t)+";
        name = name.replaceAll(regex, "-").toLowerCase();
        return name;
    }

    public boolean deleteFile(String filePath) {
        File file = new File(filePath);
        // False means either that nothing exists at the path or that the deletion failed.
        return file.exists() && file.delete();
    }

}
