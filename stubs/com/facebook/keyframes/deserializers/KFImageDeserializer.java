// Stand-in for Facebook Keyframes 1.0 (vector animation renderer; the served 1.0 lacks calls the
// app makes): reads a Keyframes JSON image far enough to check its format and take the facts the
// plain drawable needs; bad input gives an IOException.
package com.facebook.keyframes.deserializers;

import android.graphics.Color;

import com.facebook.keyframes.model.KFImage;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

public class KFImageDeserializer {

    private KFImageDeserializer() {
    }

    /** Reads the whole stream (and closes it). */
    public static KFImage deserialize(InputStream in) throws IOException {
        String text;
        try (InputStream stream = in) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) != -1; ) bytes.write(buffer, 0, n);
            text = new String(bytes.toByteArray(), StandardCharsets.UTF_8);
        }
        try {
            JSONObject json = new JSONObject(text);
            int frameRate = json.getInt("frame_rate");
            int frameCount = json.getInt("animation_frame_count");
            if (frameRate <= 0) throw new IOException("frame_rate must be > 0");
            if (frameCount <= 0) throw new IOException("animation_frame_count must be > 0");

            JSONArray size = json.getJSONArray("canvas_size");
            if (size.length() != 2) throw new IOException("canvas_size must be [width, height]");
            float[] canvasSize = {(float) size.getDouble(0), (float) size.getDouble(1)};
            if (canvasSize[0] <= 0 || canvasSize[1] <= 0) throw new IOException("canvas_size must be positive");

            JSONArray features = json.getJSONArray("features");
            Integer color = null;
            for (int i = 0; i < features.length(); i++) {
                JSONObject feature = features.getJSONObject(i);
                Integer fill = parseColor(feature, "fill_color");
                Integer stroke = parseColor(feature, "stroke_color");
                // Only the first feature's colour is kept, whereas the library keeps every feature
                // with its own shapes.
                if (color == null) color = fill != null ? fill : stroke;
            }

            JSONArray groups = json.optJSONArray("animation_groups");
            Set<Integer> groupIds = new HashSet<>();
            for (int i = 0; groups != null && i < groups.length(); i++) {
                if (!groupIds.add(groups.getJSONObject(i).getInt("group_id"))) {
                    throw new IOException("duplicate group_id in animation_groups");
                }
            }
            return new KFImage(frameRate, frameCount, canvasSize, color != null ? color : Color.BLACK);
        } catch (JSONException e) {
            throw new IOException("not a Keyframes image: " + e.getMessage(), e);
        }
    }

    private static Integer parseColor(JSONObject feature, String key) throws IOException {
        if (!feature.has(key)) return null;
        String value = feature.optString(key);
        try {
            return Color.parseColor(value);
        } catch (IllegalArgumentException e) {
            throw new IOException("bad " + key + ": " + value, e);
        }
    }
}
