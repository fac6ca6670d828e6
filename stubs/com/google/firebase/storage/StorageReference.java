// Stand-in for Cloud Storage for Firebase (service not available here): a file path whose bytes are the classpath
// resource "storage/<path>"; equal by path.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StorageReference {
    private final String path; // no leading or trailing slash; "" for the root

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("/+", "/").replaceAll("^/|/$", "");
        return new StorageReference(path.isEmpty() ? child : child.isEmpty() ? path : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /** The file's bytes; fails when there is no such file or it is larger than maxDownloadSizeBytes. */
    public Task<byte[]> getBytes(long maxDownloadSizeBytes) {
        try (InputStream in = path.isEmpty() ? null : StorageReference.class.getClassLoader().getResourceAsStream("storage/" + path)) {
            if (in == null) {
                // Fails with a plain FirebaseException and a task complete on return, unlike Cloud
                // Storage, which fails later with a StorageException carrying an error code.
                return Tasks.forException(new FirebaseException("Object does not exist at location: " + getPath()));
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
                if (out.size() > maxDownloadSizeBytes) {
                    return Tasks.forException(new FirebaseException("The maximum allowed buffer size was exceeded: " + getPath()));
                }
            }
            return Tasks.forResult(out.toByteArray());
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StorageReference && ((StorageReference) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return "gs://stand-in/" + path;
    }
}
