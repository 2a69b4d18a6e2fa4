package f.f.c.f;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Stand-in for Firestore, which is not served: a document snapshot, and the server, whose
 * documents are JSON files firestore/&lt;path&gt;.json under the app's files dir.
 */
public class g_2 {
    /**
     * The document's JSON, or null when there is no document.
     */
    public final String json;

    public g_2(String json) {
        this.json = json;
    }

    /**
     * Reads the document at path, e.g. users/42.
     */
    public static Task<g_2> get(Context context, String path) {
        File file = new File(context.getFilesDir(), "firestore/" + path + ".json");
        try {
            return Tasks.forResult(new g_2(file.exists() ? new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8) : null));
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * The document mapped onto type, or null when there is none.
     */
    public <T> T a(Class<T> type) {
        return json == null ? null : new Gson().fromJson(json, type);
    }
}
