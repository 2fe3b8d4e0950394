/*
 * Test helper that walks a view tree depth first to collect the text of each visible TextView. It
 * also draws an activity's decor view into a PNG file and returns that file.
 */
package com.pelveno.reader.viewer.convert.image.to.pdf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Test helper: a screen's visible texts, and a PNG of it under target/screenshots. */
public final class Screens {
    private Screens() {}

    /**
     * Each text is quoted on its own indented line, in tree order; an empty string means no
     * visible view held any text.
     */
    public static String visibleTexts(View view) {
        StringBuilder texts = new StringBuilder();
        collect(view, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // An INVISIBLE or GONE view ends the walk at that point, so the children of a hidden group
        // are skipped even when they are VISIBLE themselves.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("  \"").append(((TextView) view).getText()).append("\"\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
        }
    }

    public static File savePng(Activity activity, String name) throws IOException {
        View view = activity.getWindow().getDecorView();
        // Width and height are kept at least 1, since Bitmap.createBitmap rejects zero when the
        // decor view has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        // The system property app.outDir overrides the base directory, which defaults to target.
        File dir = new File(System.getProperty("app.outDir", "target"), "screenshots");
        dir.mkdirs();
        // An existing file with the same name is overwritten.
        File out = new File(dir, name + ".png");
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // The quality value has no effect for lossless PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        return out;
    }
}
